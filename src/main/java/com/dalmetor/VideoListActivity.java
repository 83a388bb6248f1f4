/*
 * Shows the videos for one category, sub-category or search query passed in the launching intent,
 * fetching numbered pages from the server as the list nears its end. onResume starts page 1
 * whenever no videos are held, and both pull-to-refresh and the retry button call onResume, so
 * they reload only while the list is empty. VideoListCallback receives each reply with its page
 * number. showVideos then builds the adapter for page 1, notifies it for later pages, or shows the
 * error view when no video is held. Any request in flight is cancelled on stop.
 */
package com.dalmetor;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiClientFactory;
import app.api.ApiService;
import app.api.AppUtils;
import app.api.ConnectivityChecker;
import app.category.AppPreferences;
import app.category.VideoListCallback;
import app.category.VideoListRefreshRunnable;
import app.ui.VideoAdapter;
import app.video.model.VideoSearchResponse;
import app.video.paging.EndlessScrollListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import retrofit2.Call;

import java.util.ArrayList;

/**
 * Lists the videos of one category or sub-category, a page at a time from the server as the list
 * scrolls; each page is stored with sequential ids.
 */
public class VideoListActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Calls onLoadMore with the next page number as the user scrolls down the list.
     */
    public EndlessScrollListener scrollListener;

    public ApiService dataStore;
    public AdView adView;
    /**
     * The latest request, kept so that onStop can cancel it. Each loadVideos call replaces it.
     */
    public Call<VideoSearchResponse> pendingCall;
    public LinearLayout errorLayout;
    public String catId, catName, searchQuery, subCatId;
    public TextView errorText;
    public Button retryButton;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    /**
     * Every video shown so far. The adapter is built over this same list, so showVideos only needs
     * to notify it after later pages.
     */
    public ArrayList<VideoSearchResponse.VideoItem> videos = new ArrayList<>();
    public ArrayList<VideoSearchResponse.VideoItem> pageVideos = new ArrayList<>();
    public int lastVideoId = 0;
    /**
     * This default of 20 is replaced in onCreate by the items-per-page preference.
     */
    public int pageSize = 20;
    /**
     * Read by onLoadMore: while it is false, no further page is requested.
     */
    public boolean hasMorePages = true;
    public Realm realm;
    public AppPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        // Connectivity is checked once at creation. loadVideos reads this flag and does not check
        // again.
        AppUtils.isConnected = new ConnectivityChecker(this).isConnected();

        Bundle extras = this.getIntent().getExtras();
        catName = extras.getString("cat_name");
        searchQuery = extras.getString("search_query");
        catId = extras.getString("cat_id");
        subCatId = extras.getString("subcat_id");

        realm = Realm.getDefaultInstance();
        prefs = new AppPreferences(this.getApplicationContext());
        pageSize = prefs.getItemsPerPage();

        Bundle params = new Bundle();
        params.putString("catId", catId);
        params.putString("subcatId", subCatId);
        params.putString("search_query", searchQuery);
        // Logs the three intent values under fixed keys. Any of these values may be absent from
        // the extras.
        FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("video_list", params);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/menufont.otf"));
        toolbarTitle.setText(Html.fromHtml(catName));

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        retryButton = (Button) findViewById(R.id.btnError);
        errorText = (TextView) findViewById(R.id.txtError);
        errorLayout = (LinearLayout) findViewById(R.id.layoutError);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewVideoList);

        // One service instance is created here and reused for every page request.
        dataStore = ApiClientFactory.getClient().create(ApiService.class);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                if (hasMorePages) {
                    loadVideos(page);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);
        if (prefs.isAdsEnabled() && AppUtils.isConnected) {
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            adBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            DisplayMetrics outMetrics = getResources().getDisplayMetrics();
            int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
            adView.loadAd(adBuilder.build());
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses onResume. That reloads only when the list is empty, and otherwise
                // just stops the spinner.
                onResume();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays disabled until loadVideos or showVideos shows the error view again, so
                // repeated taps cannot queue extra requests.
                retryButton.setEnabled(false);
                onResume();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from another screen with videos already held keeps them rather than fetching
        // page 1 again.
        if (videos.size() == 0) {
            loadVideos(1);
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Asks the server for one page; VideoListCallback stores and shows it.
     */
    public final void loadVideos(int page) {
        if (AppUtils.isConnected) {
            // The region is fixed to US and the page number is sent as text. catId and searchQuery
            // select the results.
            pendingCall = dataStore.searchVideos(AppUtils.getSignatureHash(getApplicationContext()), "2",
                    catId, searchQuery, "US", String.valueOf(page));
            // Page 1 shows the pull-to-refresh spinner through a runnable posted to the layout's
            // view. Later pages show the bottom progress bar instead.
            if (page == 1) {
                swipeRefresh.post(new VideoListRefreshRunnable(this));
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            pendingCall.enqueue(new VideoListCallback(this, page));
        } else {
            // When offline, no request is made. The error view appears with its retry button
            // enabled.
            errorText.setText("Can't Connect to server.Please check your internet connection");
            errorLayout.setVisibility(View.VISIBLE);
            retryButton.setEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling stops the reply from updating views after the activity has stopped. Retrofit
        // reports a cancelled call through onFailure.
        if (pendingCall != null)
            pendingCall.cancel();
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
    }

    public final void showVideos(int page) {
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // This checks the whole list, not just the new page. A later page that adds nothing
        // therefore leaves the videos already shown on screen.
        if (videos.size() > 0) {
            if (page == 1) {
                // Page 1 gets a fresh adapter over the videos list. For example, a first reply of
                // 20 binds 20 rows, and a second page of 20 appended to the list needs only the
                // notify below to show 40.
                adapter = new VideoAdapter(this, R.layout.card_video, videos);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            recyclerView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            retryButton.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the instance opened in onCreate.
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity before falling through to the superclass handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
