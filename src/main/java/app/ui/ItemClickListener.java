package app.ui;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final VideoAdapter2 adapter;
    public final int position;

    public ItemClickListener(VideoAdapter2 videoAdapter, int aPosition) {
        adapter = videoAdapter;
        position = aPosition;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = this.position;

        if (adapter.interstitialAd != null && adapter.interstitialAd.a()) {
            adapter.interstitialAd.b();
        } else {
            adapter.openVideoList(adapter.selectedIndex);
        }
    }
}
