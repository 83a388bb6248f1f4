/*
 * Shows a category's subcategories as cards with random gradient backgrounds and opens the video
 * list for a tapped one. SearchClickListener stores the tapped index in selectedIndex and shows
 * the interstitial if it has loaded, after which SearchAdListener calls openVideoList with that
 * index; without a ready ad the list opens at once. categoryId is fixed per adapter and sent with
 * every video list it opens.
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
import app.video.model.SubCategoryListResponse;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalmetor.R;
import com.dalmetor.VideoListActivity;

import java.util.ArrayList;
import java.util.Random;

public class SubCategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int layoutId;

    /**
     * The parent category id, passed as cat_id next to each subcategory's own id.
     */
    public final String categoryId;
    /**
     * Static, so every SubCategoryAdapter instance reads the list handed to the most recently
     * constructed one.
     */
    public static ArrayList<SubCategoryListResponse.SubCategory> items;

    public LayoutInflater inflater;
    public InterstitialAd interstitialAd;
    public AppPreferences adHelper;
    public int selectedIndex;

    public SubCategoryAdapter(Context context, int layoutId, ArrayList<SubCategoryListResponse.SubCategory> items,String categoryId) {
        this.context = context;
        this.layoutId = layoutId;
        this.categoryId = categoryId;
        SubCategoryAdapter.items = items;

        inflater = LayoutInflater.from(context);

        adHelper = new AppPreferences(context);
        // The interstitial exists only when the device was flagged connected and ads were enabled
        // at construction; otherwise interstitialAd stays null and SearchClickListener opens the
        // list directly.
        if(AppUtils.isConnected && adHelper.isAdsEnabled()) {
            interstitialAd = new InterstitialAd(this.context);
            interstitialAd.setAdUnitId(this.context.getResources().getString(R.string.interstitial_ad_unit_id));

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

            AdRequest adRequest = adRequestBuilder.build();
            interstitialAd.loadAd(adRequest);
            // Attached after loadAd; it acts only when a shown ad is closed.
            interstitialAd.setAdListener(new SearchAdListener(this));
        }
    }


    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView titleView;
        public CardView cardView;

        public SubCategoryViewHolder(View view) {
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
        SubCategoryViewHolder holder = (SubCategoryViewHolder) viewHolder;


        // Each bind draws two new colours with alpha 200, green from 0 to 199 and red and blue
        // from 0 to 255, so a rebound card gets a different gradient.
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
        // Titles pass through Html.fromHtml, so markup or entities in the name are rendered rather
        // than shown literally.
        holder.titleView.setText(Html.fromHtml(items.get(position).name));

        // The listener is bound to this position, which openVideoList later uses to index the
        // static items.
        holder.cardView.setOnClickListener(new SearchClickListener(this,position));
        // The title font is set again here, on top of the one the holder applied when it was
        // created.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/AndesCondensedBook.otf");
        holder.titleView.setTypeface(font);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        return new SubCategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public final void openVideoList(int position){

        Intent intent = new Intent(context, VideoListActivity.class);
        // keyword becomes the search query and name is sent as cat_name, while subcat_id and
        // cat_id identify the subcategory and its parent.
        intent.putExtra("search_query", items.get(position).keyword);
        intent.putExtra("cat_name", items.get(position).name);
        intent.putExtra("subcat_id", items.get(position).id);
        intent.putExtra("cat_id", categoryId);

        context.startActivity(intent);
    }


}
