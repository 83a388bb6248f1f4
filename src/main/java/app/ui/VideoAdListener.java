/*
 * Opens the video stored in the adapter's selectedIndex once the interstitial ad is closed.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;

public class VideoAdListener extends AdListener {
    public final VideoAdapter adapter;

    public VideoAdListener(VideoAdapter videoAdapter) {
        adapter = videoAdapter;
    }

    @Override
    public void onAdClosed() {
        adapter.openVideo(adapter.selectedIndex);
    }
}
