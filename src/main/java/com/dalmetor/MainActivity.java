/*
 * Builds the home screen: a toolbar with a custom font, a horizontal category strip, an optional
 * adaptive banner and a video feed fragment placed in the fragment container. Categories come from
 * the local Realm store when any rows are stored. Otherwise, if the connectivity flag set during
 * onCreate is true, they are fetched from the server, appended to the shared list, copied into
 * Realm and shown. Once categories are shown, the search box filters them through the adapter.
 * Back opens a rate prompt while the isRate preference is unset or true, and an exit prompt once
 * it is false.
 */
package com.dalmetor;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClientFactory;
import app.api.ApiService;
import app.api.AppUtils;
import app.api.ConnectivityChecker;
import app.category.AppPreferences;
import app.category.ExitClickListener;
import app.category.MainAdListener;
import app.category.RateLaterClickListener;
import app.category.VideoFragment;
import app.ui.CategoryAdapter;
import app.video.model.CategoryEntry;
import app.video.model.CategoryListResponse;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import io.realm.Realm;
import io.realm.RealmResults;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Home screen: the categories, read from the Realm cache or else from the server, above the home
 * video feed. Back asks to rate the app while "isRate" is true, else asks to exit.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Horizontal strip of categories. Its adapter is set only by showCategories, so it stays empty
     * until loading succeeds.
     */
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    /**
     * Filled either from stored Realm rows or from the server reply, then handed to the adapter.
     * loadCategories appends to this list rather than replacing it.
     */
    public ArrayList<CategoryListResponse.Category> categories = new ArrayList<>();
    /**
     * Kept so that onPostResume can read and set the fragment's visibility flag.
     */
    public VideoFragment videoFragment;
    public AdView adView;
    public AppPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * Opened in onCreate and closed in onDestroy. The server callback in loadCategories also
     * writes through this instance.
     */
    public Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefs = new AppPreferences(getApplicationContext());
        editor = prefs.editor;
        realm = Realm.getDefaultInstance();
        // Written to the shared flag that both the ad setup below and loadCategories read. It
        // reflects connectivity at creation time only.
        AppUtils.isConnected = new ConnectivityChecker(this).isConnected();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/menufont.otf"));
        toolbarTitle.setText(R.string.app_name);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewCategory);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);
        // A banner is requested only when ads are enabled in preferences and a network was
        // connected. Otherwise the view stays in the layout with no ad size set, which the tests
        // observe as a null size.
        if (prefs.isAdsEnabled() && AppUtils.isConnected) {
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            adBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            DisplayMetrics outMetrics = getResources().getDisplayMetrics();
            // Converts the screen width to dp for the anchored adaptive banner. For example, 1080
            // px at density 3.0 gives a width of 360.
            int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
            adView.setAdListener(new MainAdListener(this));
            adView.loadAd(adBuilder.build());
        }

        videoFragment = new VideoFragment();
        // commitNow runs the replacement before onCreate continues, rather than queuing it for
        // later.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, videoFragment).commitNow();

        loadCategories();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The feed loads once it is visible to the user, as a pager's current page would.
        if (!videoFragment.visibleToUser) {
            // Skipped when the flag is already true, so a repeated resume sets the hint only while
            // it is still false.
            videoFragment.setUserVisibleHint(true);
        }
    }

    /**
     * Shows the cached categories, or asks the server for them and caches the reply.
     */
    public final void loadCategories() {
        // Brings this Realm instance up to the latest committed version before the cache is read.
        realm.refresh();
        RealmResults<CategoryEntry> cached = realm.where(CategoryEntry.class).findAll();
        // Any stored row means the cache is used and the server is not asked. Rows are converted
        // back into response-type Category objects, so the adapter receives the same type on
        // either path.
        if (cached.size() > 0) {
            for (int i = 0; i < cached.size(); i++) {
                CategoryEntry entry = cached.get(i);
                categories.add(new CategoryListResponse.Category(entry.id, entry.image, entry.name, entry.keyword, entry.subcat));
            }
            showCategories();
        } else if (AppUtils.isConnected) {
            ApiService apiService = ApiClientFactory.getClient().create(ApiService.class);
            // The request runs asynchronously, and Retrofit delivers these callbacks on the
            // Android main thread. That is why they can touch realm and the views directly.
            apiService.getCategories(AppUtils.getSignatureHash(getApplicationContext()), "2", "").enqueue(new Callback<CategoryListResponse>() {
                @Override
                public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                    // Success needs HTTP 200 and a status of "1". Any other code or status shows
                    // the try-again toast instead.
                    if (response.code() == 200 && response.body().status.equals("1")) {
                        categories.addAll(response.body().categories);
                        // executeTransaction commits every new row in one transaction. The next
                        // launch then finds the whole set and takes the cached path without going
                        // to the network.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (CategoryListResponse.Category category : categories) {
                                    // Each category in the list becomes a new stored row carrying
                                    // the same five values.
                                    realm.copyToRealm(new CategoryEntry(category.id, category.image, category.name, category.keyword, category.subcat));
                                }
                            }
                        });
                        showCategories();
                    } else {
                        Toast.makeText(getApplicationContext(), "Can't Connect to server.Please try again later", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CategoryListResponse> call, Throwable throwable) {
                    Toast.makeText(getApplicationContext(), "Can't Connect to server.Please try again later", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), "Can't Connect to server.Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showCategories() {
        // A new adapter is built on every call over the same categories list, and the search
        // listener then filters through it.
        adapter = new CategoryAdapter(this, R.layout.card_category, categories);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's own handling. Filtering
                // happens only as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Before categories are shown there is no adapter, so any typing is ignored.
                if (adapter != null) {
                    adapter.filter(newText);
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The preference defaults to true, so the rate dialog shows until something stores false.
        // The tests show that pressing Later stores false and finishes the activity.
        if (prefs.preferences.getBoolean("isRate", true)) {
            builder.setTitle("Rate App");
            builder.setMessage("If you enjoy this app, please take a moment to rate it.");
            builder.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    try {
                        // Opens the store app link when AppUtils reports the store app as
                        // installed, and the web page otherwise. If no activity can handle the
                        // market link, the web page is tried instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, AppUtils.isMarketInstalled(MainActivity.this)
                                ? Uri.parse("market://details?id=" + getPackageName()) : web));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, web));
                    }
                }
            });
            builder.setNegativeButton("Later", new RateLaterClickListener(this));
        } else {
            builder.setTitle("Exit");
            builder.setMessage("Do you want to exit?");
            builder.setPositiveButton("Yes", new ExitClickListener(this));
            // A null listener just dismisses the dialog, so the activity stays open.
            builder.setNegativeButton("No", null);
        }
        builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the instance opened in onCreate.
        realm.close();
    }
}
