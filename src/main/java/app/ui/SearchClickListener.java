/*
 * Handles a tap on a subcategory card by saving its index on the adapter, then either shows the
 * loaded interstitial, whose SearchAdListener opens the list on close, or opens the video list
 * directly when no ad is ready.
 */
package app.ui;

import android.view.View;

public class SearchClickListener implements View.OnClickListener {
    public final SubCategoryAdapter adapter;
    public final int position;

    public SearchClickListener(SubCategoryAdapter subCategoryAdapter, int aPosition) {
        adapter = subCategoryAdapter;
        position = aPosition;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = this.position;

        if (adapter.interstitialAd != null && adapter.interstitialAd.isLoaded()) {
            adapter.interstitialAd.show();
        } else {
            adapter.openVideoList(adapter.selectedIndex);
        }
    }
}
