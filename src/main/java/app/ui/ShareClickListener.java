/*
 * Shares the tapped video as plain text through an ACTION_SEND intent, with a subject that quotes
 * the video's title and a body holding a YouTube watch link built from its video id.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;

    public ShareClickListener(VideoAdapter videoAdapter, int aPosition) {
        adapter = videoAdapter;
        position = aPosition;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // For a title such as Salsa Basics, the subject reads Watch "Salsa Basics" on YouTube.
        intent.putExtra(Intent.EXTRA_SUBJECT,
                new StringBuilder("Watch \"").append(adapter.videos.get(position).getTitle())
                        .append("\" on YouTube").toString());
        intent.putExtra(Intent.EXTRA_TEXT,
                "http://www.youtube.com/watch?v=" + adapter.videos.get(position).getVideoId());
        intent.setType("text/plain");

        adapter.context.startActivity(intent);
    }
}
