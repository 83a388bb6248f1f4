/*
 * Retrofit callback for a request started from the video player screen. Either outcome dismisses
 * the player's progress dialog, and only an HTTP 200 reply also shows the server's message as a
 * long toast.
 */
package app.category;

import android.widget.Toast;

import app.video.model.MessageResponse;

import com.dalmetor.PlayVideo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayVideoCallback implements Callback<MessageResponse> {
        @Override
        public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
            // The dialog may be null or already hidden, so both are checked before dismissing it.
            if (video.progressDialog != null && video.progressDialog.isShowing()) {
                video.progressDialog.dismiss();
            }
            int resultCode = response.code();
            // Any other status code ends quietly once the dialog is gone.
            if (resultCode == 200) {
                Toast.makeText(video.getApplicationContext(), response.body().message,
                        Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(Call<MessageResponse> call, Throwable throwable) {
            if (video.progressDialog != null && video.progressDialog.isShowing()) {
                video.progressDialog.dismiss();
            }
        }

        public final PlayVideo video;

        public PlayVideoCallback(final PlayVideo video) {
            this.video = video;
        }
    }
