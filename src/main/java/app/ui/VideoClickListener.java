/*
 * Saves the tapped card's position in selectedIndex, then shows the adapter's interstitial if it
 * has loaded, leaving VideoAdListener to open the video on close, or calls openVideo directly
 * otherwise.
 */
package app.ui;

import android.view.View;

public class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;

    public VideoClickListener(VideoAdapter videoAdapter, int aPosition) {
        adapter = videoAdapter;
        position = aPosition;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = this.position;

        if (adapter.interstitialAd != null && adapter.interstitialAd.isLoaded()) {
            adapter.interstitialAd.show();
        } else {
            adapter.openVideo(adapter.selectedIndex);
        }
    }
}
