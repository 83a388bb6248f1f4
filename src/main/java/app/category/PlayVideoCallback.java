package app.category;

import android.widget.Toast;

import app.video.model.MessageResponse;

import com.dalmetor.PlayVideo;

/**
 * Dismisses the progress dialog on both outcomes. Only an HTTP 200 shows the server's message.
 */
public class PlayVideoCallback implements j.d_2<MessageResponse> {
        @Override
        public void a(j.b_2<MessageResponse> call, j.d0<MessageResponse> response) {
            if (video.progressDialog != null && video.progressDialog.isShowing()) {
                video.progressDialog.dismiss();
            }
            int resultCode = response.a.d;
            if (resultCode == 200) {
                Toast.makeText(video.getApplicationContext(), response.b.message,
                        Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void a(j.b_2<MessageResponse> call, Throwable throwable) {
            if (video.progressDialog != null && video.progressDialog.isShowing()) {
                video.progressDialog.dismiss();
            }
        }

        public final PlayVideo video;

        public PlayVideoCallback(final PlayVideo video) {
            this.video = video;
        }
    }
