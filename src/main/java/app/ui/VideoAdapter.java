/*
 * Lists videos as cards with a thumbnail a third of the screen tall, a title and a share link, and
 * opens a tapped video in PlayVideo when the YouTube app is installed. VideoClickListener stores
 * the tapped index in selectedIndex and shows the interstitial if it has loaded, and
 * VideoAdListener calls openVideo with that index when the ad closes; with no ready ad openVideo
 * runs at once. Without YouTube, openVideo shows a dialog that leads to the Play Store listing.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.category.AppPreferences;
import app.api.AppUtils;
import app.video.model.VideoSearchResponse;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.dalmetor.PlayVideo;
import com.dalmetor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int layoutId;
    /**
     * Shared with the caller by reference rather than copied.
     */
    public ArrayList<VideoSearchResponse.VideoItem> videos;
    public InterstitialAd interstitialAd;
    public AppPreferences adHelper;
    /**
     * Starts at 0 and is overwritten by each click listener before an ad is shown.
     */
    public int selectedIndex = 0;
    public int thumbnailHeight;

    public VideoAdapter(Context context, int layoutId, ArrayList<VideoSearchResponse.VideoItem> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.videos = data;

        // ad scripts

        adHelper = new AppPreferences(context);
        // Ads are requested only when AppUtils.isConnected and the ad setting are both true at
        // construction; otherwise interstitialAd stays null.
        if(AppUtils.isConnected && adHelper.isAdsEnabled()) {

            interstitialAd = new InterstitialAd(this.context);
            interstitialAd.setAdUnitId(this.context.getResources().getString(R.string.interstitial_ad_unit_id));

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

            AdRequest adRequest = adRequestBuilder.build();
            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new VideoAdListener(this));
        }

        // ad scripts end

        // thumbnail height is a third of the screen height

        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displaymetrics);
        // Integer division of the default display's pixel height, e.g. 1920 gives a 640 pixel
        // thumbnail; it is computed once, in the constructor.
        thumbnailHeight = displaymetrics.heightPixels/3;

    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;
        public TextView shareView;
        public CardView cardView;

        public VideoViewHolder(View view) {
            super(view);

            thumbnail 	= (ImageView) view.findViewById(R.id.imgCardVideo);
            titleView 	= (TextView) view.findViewById(R.id.txtCardVideoTitle);
            shareView 	= (TextView) view.findViewById(R.id.txtCardVideoShare);
            cardView = (CardView) view.findViewById(R.id.card_view);

            // Sets the height on the inflated layout params before the view is laid out, so every
            // card uses the same thumbnail height.
            thumbnail.getLayoutParams().height = thumbnailHeight;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;

        // The thumbnail template comes from the video_image preference, or the default YouTube
        // template when none is stored; the VIDEO_ID placeholder is then replaced by this video's
        // id, e.g. abc123.
        String url = adHelper.preferences.getString("video_image", "https://i.ytimg.com/vi/VIDEO_ID/mqdefault.jpg");
        String image = url.replace("VIDEO_ID", videos.get(position).getVideoId());

        RequestCreator request = Picasso.get().load(image);
        request.noFade();
        request.placeholder(R.drawable.video_placeholder);
        // Picasso shows the placeholder drawable until the image loads, with no fade and no
        // callback.
        request.into(holder.thumbnail, null);

        holder.titleView.setText(Html.fromHtml(videos.get(position).getTitle()));

        // Both listeners capture this position: the card opens the video and the share text starts
        // a share intent.
        holder.cardView.setOnClickListener(new VideoClickListener(this, position));

        holder.shareView.setOnClickListener(new ShareClickListener(this, position));

        Typeface font = Typeface
                .createFromAsset(context.getAssets(), "fonts/AndesCondensedBook.otf");
        holder.titleView.setTypeface(font);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new VideoViewHolder(view);
    }

    // return count of cards to display
    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // First and last positions report type 0 and the rest type 1, e.g. with five videos,
        // positions 0 and 4 are type 0.
        if(position == 0 || position == videos.size()-1){
            return 0;
        }else{
            return 1;
        }
    }

    public final void openVideo(int position){
        // Checked on each open, so installing YouTube while the list is shown takes effect on the
        // next tap.
        boolean installed = AppUtils.isYoutubeInstalled(context);
        if (installed) {

            Intent intent = new Intent(context, PlayVideo.class);
            intent.putExtra("title", videos.get(position).getTitle());
            intent.putExtra("description", videos.get(position).getDescription());
            intent.putExtra("video_id", videos.get(position).getVideoId());
            context.startActivity(intent);

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Alert!");
            builder.setMessage("You must have to install youtube app to watch videos.");
            // Back and outside taps do not close the dialog, only its buttons; CANCEL has no
            // listener, so it just closes it.
            builder.setCancelable(false);
            DialogInterface.OnClickListener installListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    boolean marketInstalled = AppUtils.isMarketInstalled(context);
                    // Prefers the store app through a market: URI and falls back to the store's
                    // web page if no activity handles it, or goes to the web page directly when
                    // the store app is absent.
                    if (marketInstalled) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.google.android.youtube")));
                        } catch (ActivityNotFoundException exception) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("https://play.google.com/store/apps/details?id=com.google.android.youtube")));
                        }
                    } else {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://play.google.com/store/apps/details?id=com.google.android.youtube")));
                    }
                }
            };
            builder.setPositiveButton("INSTALL", installListener);
            builder.setNegativeButton("CANCEL", null);
            builder.show();
        }
    }

}
