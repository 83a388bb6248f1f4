/*
 * Checks SubCatActivity, opened with a category id, name and search keyword as extras, against the
 * local API server. Sub-categories load from the server and are cached in Realm, and a later
 * offline open reads them from that cache. Their rows and the more-videos link open
 * VideoListActivity, and empty or failed loads show the error layout. open builds the intent with
 * those extras and runs the activity through setup.
 */
package com.dalmetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.video.model.SubCategoryEntry;
import apistub.ApiStubServer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubCatActivityTest {
    private ApiStubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = DeviceHost.start(true);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SubCatActivity open(String catId, String name, String keyword) {
        Intent intent = new Intent(app, SubCatActivity.class)
                .putExtra("cat_id", catId).putExtra("cat_name", name).putExtra("search_query", keyword);
        return Robolectric.buildActivity(SubCatActivity.class, intent).setup().get();
    }

    @Test
    public void subCategoriesComeFromTheServerThenTheCacheAndOpenTheirVideos() throws Exception {
        // The offline open below depends on this first run having stored the sub-categories of
        // category "1" in Realm.
        SubCatActivity first = open("1", "Hip Hop", "hip+hop+dance");
        DeviceHost.loopUntil(() -> first.adapter != null);
        assertEquals("Hip Hop", first.toolbarTitle.getText().toString());
        assertEquals(3, first.adapter.getItemCount());
        assertEquals("Breaking", DeviceHost.text(DeviceHost.row(first.recyclerView, 0), R.id.txtCardCategoryTitle));
        assertEquals(3, Realm.getDefaultInstance().where(SubCategoryEntry.class).equalTo("catId", "1").findAll().size());

        server.stop();
        // With the server stopped, the adapter is already filled from Realm right after setup,
        // with no waiting loop.
        SubCatActivity cached = open("1", "Hip Hop", "hip+hop+dance");
        assertEquals(3, cached.adapter.getItemCount());
        // Row 1 is the second sub-category. Its intent carries its own id, name and keyword,
        // together with the parent's cat_id.
        DeviceHost.row(cached.recyclerView, 1).performClick();
        Intent videos = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("2", videos.getStringExtra("subcat_id"));
        assertEquals("1", videos.getStringExtra("cat_id"));
        assertEquals("Popping", videos.getStringExtra("cat_name"));
        assertEquals("popping+dance+tutorial", videos.getStringExtra("search_query"));

        // The more-videos link passes an empty subcat_id and the category's own keyword, so the
        // list covers the whole category.
        cached.moreVideosLink.performClick();
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals("", more.getStringExtra("subcat_id"));
        assertEquals("hip+hop+dance", more.getStringExtra("search_query"));

        shadowOf(cached).clickMenuItem(android.R.id.home);
        assertTrue(cached.isFinishing());
    }

    @Test
    public void anEmptyReplySaysThereIsNoData() throws Exception {
        // Category "2" has no sub-categories on the server. The empty list shows as no data, and
        // retry is hidden because there is nothing to retry.
        SubCatActivity empty = open("2", "Salsa", "salsa+dance");
        DeviceHost.loopUntil(() -> empty.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("There is no data to display :(", empty.errorText.getText().toString());
        assertEquals(View.GONE, empty.retryButton.getVisibility());
    }

    @Test
    public void offlineWithNothingCachedOffersRetry() throws Exception {
        server.stop();
        // Offline with nothing cached, the error is already visible right after setup, and retry
        // stays enabled.
        server = DeviceHost.start(false);
        SubCatActivity offline = open("1", "Hip Hop", "hip+hop+dance");
        assertEquals(View.VISIBLE, offline.errorLayout.getVisibility());
        assertEquals("Can't Connect to server.Please check your internet connection", offline.errorText.getText().toString());
        assertTrue(offline.retryButton.isEnabled());
    }
}
