/*
 * Shows categories as cards with random gradient backgrounds, filters them by name, and routes a
 * tap either to a subcategory screen or to the video list. CategoryClickListener records the
 * tapped position in selectedPosition and shows the interstitial when it has loaded;
 * CategoryAdListener then calls openVideoList with that stored position after the ad closes, and
 * without a ready ad the list opens at once.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.category.AppPreferences;
import app.api.AppUtils;
import app.video.model.CategoryListResponse;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalmetor.R;
import com.dalmetor.VideoListActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class CategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int layoutId;
    /**
     * This is the caller's list itself, not a copy, so filter changes the list that was passed in.
     */
    public final ArrayList<CategoryListResponse.Category> items;
    /**
     * Snapshot of every category at construction; filter always rebuilds items from it, so entries
     * added to items later are dropped on the next filter.
     */
    public final ArrayList<CategoryListResponse.Category> allItems = new ArrayList<CategoryListResponse.Category>();
    public LayoutInflater inflater;
    public InterstitialAd interstitialAd;
    public AppPreferences adHelper;
    public int selectedPosition;

    public CategoryAdapter(Context context, int layoutId, ArrayList<CategoryListResponse.Category> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;

        allItems.addAll(items);

        inflater = LayoutInflater.from(context);

        adHelper = new AppPreferences(context);
        // The interstitial is created only when ads are enabled and AppUtils.isConnected is true
        // now; otherwise it stays null and clicks open the next screen directly.
        if(adHelper.isAdsEnabled() && AppUtils.isConnected) {

            interstitialAd = new InterstitialAd(this.context);
            interstitialAd.setAdUnitId(this.context.getResources().getString(R.string.interstitial_ad_unit_id));

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

            AdRequest adRequest = adRequestBuilder.build();
            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new CategoryAdListener(this));
        }
    }


    public void filter(String charText){
        // Matching is a case-insensitive substring test in the default locale, e.g. the query ho
        // keeps Hip Hop but not Ballet, and an empty query restores every category.
        charText = charText.toLowerCase(Locale.getDefault());

        items.clear();
        if(charText.length() == 0){
            items.addAll(allItems);
        } else{
            for(CategoryListResponse.Category item : allItems){
                if(item.name.toLowerCase(Locale.getDefault()).contains(charText)){
                    items.add(item);
                }
            }
        }

        // Items are rebuilt wholesale, so the whole data set is marked changed.
        notifyDataSetChanged();
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView titleView;
        public CardView cardView;

        public CategoryViewHolder(View view) {
            super(view);

            layout    = (LinearLayout) view.findViewById(R.id.layoutCategoryGrid);
            titleView = (TextView) view.findViewById(R.id.txtCardCategoryTitle);
            cardView = (CardView) view.findViewById(R.id.card_view);

            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/AndesCondensedBook.otf");
            titleView.setTypeface(font);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;


        // A fresh Random per bind gives two colours with alpha 200, green below 200 and red and
        // blue up to 255, so a card's gradient changes each time it is rebound.
        Random rnd = new Random();
        int red1 = rnd.nextInt(256);
        int green1 = rnd.nextInt(200);
        int blue1 = rnd.nextInt(256);

        int red2 = rnd.nextInt(256);
        int green2 = rnd.nextInt(200);
        int blue2 = rnd.nextInt(256);

        int color1 = Color.argb(200, red1, green1, blue1);
        int color2 = Color.argb(200, red2, green2, blue2);

        int[] colors = {color1, color2};
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR, colors);
        gd.setCornerRadius(0f);

        holder.layout.setBackground(gd);
        holder.titleView.setText(Html.fromHtml(items.get(position).name));

        // The listener captures this bind's position, which it uses to index items when tapped.
        holder.cardView.setOnClickListener(new app.ui.CategoryClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public final void openVideoList(int position){

                Intent intent = new Intent(context, VideoListActivity.class);
                // Indexes the current, possibly filtered, items, so the position must come from
                // the same filter state as the tap.
                intent.putExtra("search_query", items.get(position).keyword);
                intent.putExtra("cat_name", items.get(position).name);
                intent.putExtra("cat_id", items.get(position).id);
        // subcat_id is always empty here, whereas SubCategoryAdapter.openVideoList sends the
        // subcategory's id along with the parent cat_id.
        intent.putExtra("subcat_id", "");

        context.startActivity(intent);
            }

}
