package app.category;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiClientFactory;
import app.api.ApiService;
import app.api.AppUtils;
import app.api.ConnectivityChecker;
import app.video.model.VideoEntry;
import app.video.model.VideoSearchResponse;
import app.video.paging.EndlessScrollListener;
import app.ui.VideoAdapter;

import com.dalmetor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists videos for the "dance+steps+videos" query in region "US" under cat_id "0", reading pages
 * from the local Realm store first and asking the server only when a page has nothing stored.
 */
public class VideoFragment extends Fragment {

	public FrameLayout adContainer;

    public AdView adView;

    public VideoAdapter videoAdapter;
    public ArrayList<VideoSearchResponse.VideoItem> videos = new ArrayList<>();
    public ArrayList<VideoSearchResponse.VideoItem> pendingVideos = new ArrayList<>();

    public RecyclerView.LayoutManager layoutManager;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public AppPreferences appPreferences;
    public ConnectivityChecker connectivityChecker;

    public ApiService apiService;

    /**
     * The call in flight; onPause cancels it so that no response arrives while the fragment is
     * paused.
     */
    public Call<VideoSearchResponse> videoCall;
    public EndlessScrollListener scrollListener;
    /**
     * Stays 1 here, so every reload from onResume starts again at the first page.
     */
    public int requestedPage = 1;
    public int startId = 1;
    public boolean hasMoreVideos = true;
    public Realm realm;
    /**
     * Id of the last stored row shown, or the last row saved; the next page starts its lookup from
     * it.
     */
    public int lastVideoId = 1;
    public int pageSize = 20;

    public TextView errorText;
    public TextView loadingText;
    public ProgressBar progressBar;
    public Button errorButton;
    public LinearLayout errorLayout;
    public FirebaseAnalytics analytics;

    public boolean visibleToUser = false;
    /**
     * Runs only when the fragment is visible to the user. It drops the list and resets the scroll
     * listener's paging counters so that loading starts again from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.isConnected = connectivityChecker.isConnected();

        if (visibleToUser) {
            videos.clear();
            scrollListener.previousTotalItemCount = 0;
            scrollListener.loading = true;
            scrollListener.currentPage = 1;
            hasMoreVideos = true;
            // Always true after the clear above, so page 1 is always reloaded.
            if (videos.size() == 0) {
                loadVideos(requestedPage);
            }
        }
    }

    /**
     * Stops the refresh spinner and the footer progress bar and cancels any open request, so no
     * indicator stays on while paused.
     */
    public void onPause() {
        super.onPause();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        progressBar.setVisibility(View.GONE);

        if (videoCall != null) {
            videoCall.cancel();
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     * <p/>
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_video, container, false);

        getActivity().setTitle(getResources().getString(R.string.app_name));

        setHasOptionsMenu(true);

        connectivityChecker = new ConnectivityChecker(getActivity());

        appPreferences = new AppPreferences(getActivity());
        // Built before anything that loads, because onResume and setUserVisibleHint can call
        // loadVideos once the view exists.
        apiService = ApiClientFactory.getClient().create(ApiService.class);
        realm = Realm.getDefaultInstance();

        AppUtils.isConnected = connectivityChecker.isConnected();

        // Defaults to 20 when the preference is unset. It sets the number of stored rows per page
        // and the size below which a page counts as the last one.
        pageSize = appPreferences.getItemsPerPage();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewVideo);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressVideo);

        errorButton = (Button) rootView.findViewById(R.id.btnError);
        errorText = (TextView) rootView.findViewById(R.id.txtError);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.layoutError);
        loadingText = (TextView) (rootView.findViewById(R.id.txtLoading));

        adContainer = (FrameLayout) rootView.findViewById(R.id.ad_view_container);
        adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);

        if(appPreferences.isAdsEnabled()) {
            AdRequest.Builder builder = new AdRequest.Builder();

            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest adRequest = builder.build();

            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // The adaptive banner takes its width in dp, so the pixel width is divided by the
            // density. For example, 1080 px at density 3.0 gives 360.
            int adWidth = (int) (widthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);

            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        }


        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Retained so that onResume can reset its paging state
        scrollListener = new EndlessScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // hasMoreVideos turns false after a short page, which stops further
                // scroll-triggered loads.
                if (hasMoreVideos) {
                    loadVideos(page);
                }
            }
        };
        // Adds the scroll listener to RecyclerView
        recyclerView.setOnScrollListener(scrollListener);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // A pull to refresh only hides the spinner and loads nothing.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        errorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until a load fails again, so repeated taps can't start parallel loads.
                errorButton.setEnabled(false);
                onResume();
            }
        });

        return rootView;

    }

    /**
     * Loads one page. Stored rows take priority, and the server is asked only when the id window
     * holds no rows.
     */
    public final void loadVideos(int page) {

        int endId = 1;
        // Page 1 starts at the smallest stored id for this query, or at 1 when nothing is stored.
        if (page == 1) {
            realm.refresh();
            RealmQuery<VideoEntry> query = realm.where(VideoEntry.class);
            query.equalTo("catId", "0");
            query.equalTo("query", "dance+steps+videos");
            query.equalTo("regionCode", "US");

            // smallest stored id
            Number result = query.min("id");

            if (result == null) {
                startId = 1;
            } else {
                startId = result.intValue();
            }

        } else {
            realm.refresh();
            RealmQuery<VideoEntry> query = realm.where(VideoEntry.class);
            query.equalTo("catId", "0");
            query.equalTo("query", "dance+steps+videos");
            query.equalTo("regionCode", "US");

            query.equalTo("id", lastVideoId);

            // Looks for the row with lastVideoId so the next window can start just after it.
            VideoEntry result = query.findFirst();

            // With no such row, the window starts one past the largest stored id. An empty store
            // would give a null from the max query here.
            if (result == null) {

                realm.refresh();
                RealmQuery<VideoEntry> query2 = realm.where(VideoEntry.class);
                query2.equalTo("catId", "0");
                query2.equalTo("query", "dance+steps+videos");
                query2.equalTo("regionCode", "US");

                // largest stored id
                int maxId = query2.max("id").intValue();
                startId = maxId + 1;
            } else {
                startId = result.getId() + 1;
            }
        }

        // The window is inclusive. For example, startId 21 with pageSize 20 gives ids 21 to 40.
        endId = (startId + pageSize) - 1;
        realm.refresh();
        RealmQuery<VideoEntry> query = realm.where(VideoEntry.class);
        query.equalTo("catId", "0");
        query.equalTo("query", "dance+steps+videos");
        query.equalTo("regionCode", "US");

        query.between("id", startId, endId);

        RealmResults<VideoEntry> result = query.findAll();

        if (result.size() > 0) {

            pendingVideos.clear();

            // A page shorter than pageSize is the last one for this session.
            if (result.size() < pageSize) {
                hasMoreVideos = false;
            }

            for (int x = 0; x < result.size(); x++) {

                VideoEntry video = result.get(x);

                VideoSearchResponse.VideoItem videoItem = new VideoSearchResponse.VideoItem(
                        String.valueOf(video.getId()), video.getCatId(), video.getQuery(), video.getVideoId(),
                        video.getTitle(), video.getDescription(), video.getRegionCode(), video.getCreated());

                pendingVideos.add(videoItem);
            }

            // Shuffling changes the order within this page only, never across pages.
            boolean isShuffle = appPreferences.preferences.getBoolean("isShuffle", false);
            if (isShuffle) {
                Collections.shuffle(pendingVideos);
            }

            videos.addAll(pendingVideos);
            // Takes the id of the last stored row, not of the shuffled list, so paging follows id
            // order.
            lastVideoId = result.get(result.size() - 1).getId();

            showVideos(page);

        } else {
            // isConnected holds the connectivity result that onResume and onCreateView set, so it
            // gates the network fallback.
            if (AppUtils.isConnected) {

                videoCall = apiService.searchVideos(AppUtils.getSignatureHash(getActivity()),
                        "2", "0", "dance+steps+videos", "US", String.valueOf(page));

                if (videoCall != null) {
                    if (page == 1) {
                        // Posted so that the spinner is set after the layout has attached.
                        swipeRefreshLayout.post(new ShowRefreshRunnable(this));
                        loadingText.setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    videoCall.enqueue(new VideoFragmentCallback(this, page));
                }
            } else {
                // Only a failure on the first page shows the error screen. Later pages fail
                // silently.
                if (page == 1) {
                    errorText.setText("Can't Connect to server.Please check your internet connection");
                    errorLayout.setVisibility(View.VISIBLE);
                    errorButton.setEnabled(true);
                }
            }
        }

    }


    /**
     * Page 1 makes a new adapter over videos. Later pages only notify the adapter, which shares
     * that same list.
     */
    public final void showVideos(final int page) {

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        loadingText.setVisibility(View.GONE);

        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }

        if (videos.size() > 0) {
            if (page == 1) {
                videoAdapter = new VideoAdapter(getActivity(), R.layout.card_video, videos);
                recyclerView.setAdapter(videoAdapter);
            } else {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        videoAdapter.notifyDataSetChanged();
                    }
                });
            }

            recyclerView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorButton.setEnabled(true);
        }
    }


    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to {@link Activity#onStart() Activity.onStart} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    /**
     * Called when the Fragment is no longer started.  This is generally
     * tied to {@link Activity#onStop() Activity.onStop} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Realm is opened in onCreateView and closed here. A restart without a new view opens it
        // again in onStart.
        realm.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(getActivity());
        analytics.setCurrentScreen(getActivity(), VideoFragment.class.getSimpleName(),
                "Videos Home Page");
    }

    /**
     * The fragment loads when it becomes visible, as in a pager, and onResume itself does nothing
     * while the fragment is hidden. Before it is resumed, its own onResume does the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        visibleToUser = isVisibleToUser;
        System.out.println("Visible:" + visibleToUser);
        if(visibleToUser && isResumed()) {
            onResume();
        }

    }

}
