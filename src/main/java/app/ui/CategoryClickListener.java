/*
 * Handles a tap on a category card: a category whose subcat is "0" goes to the video list, behind
 * the interstitial when one has loaded, and any other value opens SubCatActivity with the
 * category's id, name and keyword.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dalmetor.SubCatActivity;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter categoryAdapter, int aPosition) {
        adapter = categoryAdapter;
        position = aPosition;
    }

    @Override
    public void onClick(View v) {
        // Stored before the ad is shown, because CategoryAdListener reads selectedPosition when
        // the ad closes.
        adapter.selectedPosition = this.position;


        if(adapter.items.get(position).subcat.equals("0")) {

            if (adapter.interstitialAd != null && adapter.interstitialAd.isLoaded()) {
                adapter.interstitialAd.show();
            } else {
                adapter.openVideoList(adapter.selectedPosition);
            }

        } else{

            Intent intent = new Intent(adapter.context, SubCatActivity.class);
            intent.putExtra("cat_id", adapter.items.get(position).id);
            intent.putExtra("cat_name", adapter.items.get(position).name);
            intent.putExtra("search_query", adapter.items.get(position).keyword);

            adapter.context.startActivity(intent);
        }



    }
}
