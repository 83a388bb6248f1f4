/*
 * Runs MainActivity under Robolectric against the stub server, online unless a test restarts it
 * offline, with five items per page. The tests cover categories fetched, cached and filtered;
 * clicks that open the video list or the sub-category screen; the home feed paging, storing and
 * shuffling; reloading after resume; the offline error and retry; the rate and exit dialogs; and
 * ads that follow the isAds preference. startMain waits until both the category adapter and the
 * feed adapter exist, because both load through asynchronous server calls.
 */
package com.dalmetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.category.VideoFragment;
import app.video.model.CategoryEntry;
import app.video.model.VideoEntry;
import app.video.model.VideoSearchResponse;
import apistub.ApiStubServer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ApiStubServer server;
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = DeviceHost.start(true);
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("myPref", 0);
        // With five per page, the first feed page holds 5 of the 12 videos that the paging test
        // expects.
        prefs.edit().putInt("items_per_page", 5).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity startMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls because categories and the feed both arrive through asynchronous server calls.
        DeviceHost.loopUntil(() -> main.adapter != null && main.videoFragment.videoAdapter != null);
        return main;
    }

    private static List<String> titles(List<VideoSearchResponse.VideoItem> videos) {
        return videos.stream().map(v -> v.title).collect(Collectors.toList());
    }

    @Test
    public void categoriesComeFromTheServerAreCachedAndFilteredBySearch() throws Exception {
        MainActivity main = startMain();
        assertEquals(5, main.adapter.getItemCount());
        assertEquals("Hip Hop", DeviceHost.text(DeviceHost.row(main.recyclerView, 0), R.id.txtCardCategoryTitle));
        // All five categories are now stored, so the second activity below can read them after the
        // server is stopped.
        assertEquals(5, Realm.getDefaultInstance().where(CategoryEntry.class).findAll().size());

        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // Filtering matches regardless of case: "SAL" leaves only Salsa.
        search.setQuery("SAL", false);
        assertEquals(1, main.adapter.getItemCount());
        assertEquals("Salsa", main.adapter.items.get(0).name);
        search.setQuery("", false);
        assertEquals(5, main.adapter.getItemCount());

        server.stop();
        // No wait is needed here, because the cached path calls showCategories within onCreate.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(5, second.adapter.getItemCount());
    }

    @Test
    public void aCategoryOpensItsVideosOrItsSubCategories() throws Exception {
        MainActivity main = startMain();
        assertNotNull(main.adapter.interstitialAd);
        // Row 1, Salsa, has an empty sub-category id and opens the video list with its keyword as
        // the search query.
        DeviceHost.row(main.recyclerView, 1).performClick();
        Intent videos = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("2", videos.getStringExtra("cat_id"));
        assertEquals("Salsa", videos.getStringExtra("cat_name"));
        assertEquals("salsa+dance", videos.getStringExtra("search_query"));
        assertEquals("", videos.getStringExtra("subcat_id"));

        // Row 0, Hip Hop, opens the sub-category screen instead of the video list.
        DeviceHost.row(main.recyclerView, 0).performClick();
        Intent subcats = shadowOf(app).getNextStartedActivity();
        assertEquals(SubCatActivity.class.getName(), subcats.getComponent().getClassName());
        assertEquals("1", subcats.getStringExtra("cat_id"));
        assertEquals("Hip Hop", subcats.getStringExtra("cat_name"));
    }

    @Test
    public void homeFeedPagesThroughTheServerAndStoresEachVideoOnce() throws Exception {
        MainActivity main = startMain();
        VideoFragment feed = main.videoFragment;
        assertEquals("Easy Dance Steps for Beginners",
                DeviceHost.text(DeviceHost.row(feed.recyclerView, 0), R.id.txtCardVideoTitle));
        // Scrolls far down on every poll so that each loaded page triggers the next one, until the
        // feed reports that no more videos remain.
        DeviceHost.loopUntil(() -> {
            feed.recyclerView.scrollBy(0, 5000);
            return !feed.hasMoreVideos;
        });
        assertEquals(12, feed.videos.size());
        // A set of the same size shows that no title repeats across pages.
        assertEquals(12, new HashSet<>(titles(feed.videos)).size());
        // Home feed rows are stored under category id "0". Together with a count of 12, the
        // highest id being 12 fits one sequential id per stored video.
        assertEquals(12, Realm.getDefaultInstance().where(VideoEntry.class).equalTo("catId", "0").findAll().size());
        assertEquals(12, Realm.getDefaultInstance().where(VideoEntry.class).max("id").intValue());
    }

    @Test
    public void homeFeedReadsStoredPagesAndShufflesOnlyWithinAPage() throws Exception {
        // Only the first page is compared, and as sets, because shuffling may change the order
        // within it.
        List<String> served = titles(startMain().videoFragment.videos).subList(0, 5);
        server.stop();
        // Turns on shuffling for the second activity, which must read its pages from storage
        // because the server is stopped.
        prefs.edit().putBoolean("isShuffle", true).commit();
        MainActivity second = startMain();
        List<String> shown = titles(second.videoFragment.videos).subList(0, 5);
        assertEquals(new HashSet<>(served), new HashSet<>(shown));
    }

    @Test
    public void homeFeedReloadsAfterTheAppIsLeftAndResumed() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        VideoFragment feed = controller.get().videoFragment;
        DeviceHost.loopUntil(() -> feed.videoAdapter != null);
        // Drives a full leave-and-return cycle. The feed must still hold exactly one page of 5,
        // not a second copy appended.
        controller.pause().stop().restart().start().resume().postResume();
        assertEquals(5, feed.videos.size());
    }

    @Test
    public void aFeedMarkedVisibleBeforeItsViewLoadsOnceAdded() throws Exception {
        MainActivity main = startMain();
        VideoFragment paged = new VideoFragment();
        // The hint is set before the fragment has a view, and adding the fragment must still load
        // the first page.
        paged.setUserVisibleHint(true);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, paged).commitNow();
        assertEquals(5, paged.videos.size());
    }

    @Test
    public void offlineFeedShowsTheErrorAndRetryLoadsOnceOnline() throws Exception {
        server.stop();
        // Restarted offline so that every network reports DISCONNECTED from the very first
        // connectivity check.
        server = DeviceHost.start(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoFragment feed = main.videoFragment;
        assertEquals(View.VISIBLE, feed.errorLayout.getVisibility());
        assertEquals("Can't Connect to server.Please check your internet connection", feed.errorText.getText().toString());
        // No category adapter exists, because the cache is empty and no request was made.
        assertNull(main.adapter);

        for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        }
        // With the networks reconnected, the retry click alone must load the feed and hide the
        // error view.
        feed.errorButton.performClick();
        DeviceHost.loopUntil(() -> feed.videoAdapter != null);
        assertEquals(View.GONE, feed.errorLayout.getVisibility());
        assertEquals("Easy Dance Steps for Beginners", feed.videos.get(0).title);
    }

    @Test
    public void backAsksToRateUntilLaterThenAsksToExit() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().onBackPressed();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate App", DeviceHost.title(rate));
        // Pressing Later must store isRate as false and finish the activity, as the next two
        // checks confirm.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work that the click posted to the main looper.
        DeviceHost.advance(0);
        assertFalse(prefs.getBoolean("isRate", true));
        assertTrue(controller.get().isFinishing());

        // A new activity reads isRate as false and therefore offers the exit dialog.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit", DeviceHost.title(exit));
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DeviceHost.advance(0);
        assertTrue(again.isFinishing());
    }

    @Test
    public void adsAreRequestedOnlyWhenTheSettingsAllowThem() throws Exception {
        MainActivity main = startMain();
        // A non-null ad size shows the banner was requested under the stub server's default
        // settings.
        assertNotNull(main.adView.getAdSize());
        assertNotNull(main.videoFragment.adView.getAdSize());
        assertNotNull(main.videoFragment.videoAdapter.interstitialAd);

        // With isAds false, neither banner gets a size and neither adapter creates an interstitial
        // ad.
        prefs.edit().putBoolean("isAds", false).commit();
        MainActivity noAds = startMain();
        assertNull(noAds.adView.getAdSize());
        assertNull(noAds.videoFragment.adView.getAdSize());
        assertNull(noAds.adapter.interstitialAd);
        assertNull(noAds.videoFragment.videoAdapter.interstitialAd);
    }
}
