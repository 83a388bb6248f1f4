/*
 * Opens the video list for the last clicked category once the interstitial ad is dismissed, using
 * the position the click listener stored on the adapter.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;

public class CategoryAdListener extends AdListener {
    public final CategoryAdapter adapter;

    public CategoryAdListener(CategoryAdapter categoryAdapter) {
        adapter = categoryAdapter;
    }

    @Override
    public void onAdClosed() {
        adapter.openVideoList(adapter.selectedPosition);
    }
}
