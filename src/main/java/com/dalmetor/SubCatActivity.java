/*
 * Lists the subcategories of one category, whose id, name and search query come from the launching
 * intent. onResume fills the items list from cached SubCategoryEntry rows for that category; if
 * none are cached and a network is connected, it enqueues a subcategory request handled by
 * SubCatCallback, and if offline it shows the error panel. showResults binds items to a
 * SubCategoryAdapter or shows the error panel when items is empty. Swipe-to-refresh and the retry
 * button both just call onResume, so they reload only while items is still empty. The Realm
 * instance opened in onCreate is closed in onDestroy, and an in-flight request is cancelled in
 * onStop.
 */
package com.dalmetor;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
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
import app.category.AppPreferences;
import app.category.SubCatCallback;
import app.category.SubCatRefreshRunnable;
import app.ui.SubCategoryAdapter;
import app.video.model.SubCategoryEntry;
import app.video.model.SubCategoryListResponse;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmResults;

import io.realm.RealmQuery;

import retrofit2.Call;

import java.util.ArrayList;

public class SubCatActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public SubCategoryAdapter adapter;
    public LinearLayoutManager layoutManager;

	public ApiService dataStore;
    public FrameLayout adContainer;
	public AdView adView;
	/**
	 * Latest subcategory request, kept so onStop can cancel it.
	 */
	public Call<SubCategoryListResponse> pendingCall;
	public LinearLayout errorLayout;
	public String catId, catName, searchQuery;
	public TextView errorText, moreVideosLink;
	public Button retryButton;
	public SwipeRefreshLayout swipeRefresh;
	public Toolbar toolbar;
	public ProgressBar progressBar;
	public FirebaseAnalytics analytics;
    /**
     * Rows shown by the adapter; they are filled from Realm or the request callback and never
     * cleared here.
     */
    public ArrayList<SubCategoryListResponse.SubCategory> items = new ArrayList<>();
    public Realm realm;
	public AppPreferences prefs;
	public TextView toolbarTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subcat);

		boolean hasConnection = false;
		ConnectivityManager connectionManager = (ConnectivityManager) this.getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
		if (connectionManager != null) {
			NetworkInfo infoArray[] = connectionManager.getAllNetworkInfo();
			if (infoArray != null)
				for (int i = 0; i < infoArray.length; i++) {
					if (infoArray[i].getState() == NetworkInfo.State.CONNECTED) {
						hasConnection = true;
					}
				}
		}
		// Sets the shared flag that onResume reads before deciding whether to send a request.
		AppUtils.isConnected = hasConnection;


		// The launching intent must carry extras, because they are read here without a null check.
		Bundle extras = this.getIntent().getExtras();
		catName = extras.getString("cat_name");
		searchQuery = extras.getString("search_query");
		catId = extras.getString("cat_id");

		// Kept open for the activity's lifetime and queried in onResume; it is closed in
		// onDestroy.
		realm = Realm.getDefaultInstance();

		analytics = FirebaseAnalytics.getInstance(getApplicationContext());
		analytics.setCurrentScreen(this, SubCatActivity.class.getSimpleName(), "Videos Home Page");
		Bundle params = new Bundle();
		params.putString("catId", catId);
		params.putString("category", catName);
		params.putString("search_query", searchQuery);

		analytics.logEvent("subcat_list",params);

		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/menufont.otf");
		Typeface myTypefaceMyFont = Typeface.createFromAsset(getAssets(),
				"fonts/AndesCondensedBook.otf");
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbarTitle = (TextView) toolbar
				.findViewById(R.id.toolbar_title);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setSelected(true);
		toolbarTitle.setTypeface(myTypeface);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbarTitle.setText(Html.fromHtml(catName));

		swipeRefresh=(SwipeRefreshLayout)findViewById(R.id.swiperefreshlayout);
		progressBar=(ProgressBar) findViewById(R.id.progressBar);
        retryButton=(Button)findViewById(R.id.btnError);
        errorText=(TextView)findViewById(R.id.txtError);
		moreVideosLink=(TextView)findViewById(R.id.txtMoreVideos);
        errorLayout=(LinearLayout)findViewById(R.id.layoutError);
        recyclerView=(RecyclerView)findViewById(R.id.recyclerViewSubCat);

        dataStore = ApiClientFactory.getClient().create(ApiService.class);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(layoutManager);

		adContainer = (FrameLayout) this.findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
		adContainer.addView(adView);

		prefs = new AppPreferences(this.getApplicationContext());
		// The banner view is always added to its container, but an ad is only requested when ads
		// are enabled in preferences.
		if (prefs.isAdsEnabled()) {
			AdRequest.Builder adBuilder = new AdRequest.Builder();
			adBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
			AdRequest adRequest = adBuilder.build();
			Display display = getWindowManager().getDefaultDisplay();

			// Determine the screen width (less decorations) to use for the ad width.

			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);
			float widthPixels = outMetrics.widthPixels;
			float density = outMetrics.density;

			// Converts the screen width from pixels to dp for the adaptive banner: 1080 px at
			// density 2.625 gives 411 dp after truncation.
			int adWidth = (int) (widthPixels / density);

			final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
			adView.setAdSize(adSize);
			adView.loadAd(adRequest);
		}
		
		moreVideosLink.setTypeface(myTypefaceMyFont);
		moreVideosLink.setSelected(true);
		
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// After the first successful load, items is non-empty, so a pull only stops the
				// refresh spinner.
				onResume();
			}
		});

		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Disabled until the error panel is shown again, which re-enables it, so repeated
				// taps do not start extra loads.
				retryButton.setEnabled(false);
				onResume();
			}
		});

		moreVideosLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// Opens the full video list for the whole category, passing the same category
					// details with an empty subcategory id.
					Intent intent = new Intent(SubCatActivity.this.getApplicationContext(),
							VideoListActivity.class);
					intent.putExtra("search_query", searchQuery);
					intent.putExtra("cat_name", catName);
					intent.putExtra("cat_id", catId);
					intent.putExtra("subcat_id", "");
					startActivity(intent);
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
        // Loading only happens while items is empty. Otherwise the refresh indicator started by a
        // pull is just cleared.
        if(items.size()==0){

			// Brings the instance up to the latest data before querying, so rows written or
			// deleted elsewhere, such as by the splash cache clear, are seen.
			realm.refresh();
			RealmQuery<SubCategoryEntry> query = realm.where(SubCategoryEntry.class);
			query.equalTo("catId",catId);
			RealmResults<SubCategoryEntry> listRes = query.findAll();


			if(listRes.size()>0){
                for (int j = 0; j < listRes.size(); j++) {
                    SubCategoryEntry entry = listRes.get(j);
                    // Copies each cached row into a plain SubCategory, so the list does not depend
                    // on live Realm objects.
                    items.add(new SubCategoryListResponse.SubCategory(entry.getId(),entry.getCatId(),entry.getName(),entry.getKeyword(),entry.getImage()));
                }
				showResults(1);
			}else {
				// Without a connection no request is made.
				if (AppUtils.isConnected) {
					// The request is signed with the hash from AppUtils; the result goes to
					// SubCatCallback with page number 1.
					pendingCall = dataStore.getSubcategories(AppUtils.getSignatureHash(this.getApplicationContext()), "2", catId);
					if (pendingCall != null) {
						// Shows the refresh indicator by posting to the layout's queue, before the
						// request is enqueued.
						swipeRefresh.post(new SubCatRefreshRunnable(this));
						pendingCall.enqueue(new SubCatCallback(this, 1));
					}
				} else {
					errorText.setText("Can't Connect to server.Please check your internet connection");
					errorLayout.setVisibility(View.VISIBLE);
					retryButton.setEnabled(true);
				}
			}
        }else{
            swipeRefresh.setRefreshing(false);
        }
	}

	@Override
	public void onStop() {
		super.onStop();
		// Cancels any in-flight request when the activity leaves the screen, and clears both
		// loading indicators so they are not left spinning.
		if(pendingCall!=null)
		pendingCall.cancel();
		if(progressBar.isShown()){
			progressBar.setVisibility(View.GONE);
		}
		if(swipeRefresh.isRefreshing()){
			swipeRefresh.setRefreshing(false);
		}
	}

    /**
     * Page 1 builds a new adapter over items. Any other page only notifies the existing adapter,
     * so a page-1 call must have happened first. With no items, the list is hidden and the retry
     * button is enabled.
     */
    public final void showResults(int pageNo){
        if(progressBar.isShown()){
            progressBar.setVisibility(View.GONE);
        }
		if(swipeRefresh.isRefreshing()){
			swipeRefresh.setRefreshing(false);
		}
		if(items.size()>0) {
            if (pageNo == 1) {
                adapter = new SubCategoryAdapter(this, R.layout.card_category, items,catId);
                recyclerView.setAdapter(adapter);
            } else {
				adapter.notifyDataSetChanged();
            }
			recyclerView.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
		}else{
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
			retryButton.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the instance opened in onCreate; onResume must not run after this.
        realm.close();
    }



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar's up arrow simply closes this screen.
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

}
