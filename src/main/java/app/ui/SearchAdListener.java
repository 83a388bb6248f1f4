/*
 * Opens the video list for the subcategory whose index SearchClickListener stored on the adapter,
 * once the interstitial ad is closed.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;

public class SearchAdListener extends AdListener {
    public final SubCategoryAdapter adapter;

    public SearchAdListener(SubCategoryAdapter subCategoryAdapter) {
        adapter = subCategoryAdapter;
    }

    @Override
    public void onAdClosed() {
        adapter.openVideoList(adapter.selectedIndex);
    }
}
