/*
 * Checks VideoListActivity loading the Salsa category from the local API server a page at a time
 * and storing the videos in Realm. It also checks that a failed load is not retried on its own.
 * setUp fixes items_per_page at 5 in the app's preferences so the paging traced below holds.
 */
package com.dalmetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.video.model.VideoEntry;
import apistub.ApiStubServer;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    private ApiStubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = DeviceHost.start(true);
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("myPref", 0).edit().putInt("items_per_page", 5).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private VideoListActivity open() {
        Intent intent = new Intent(app, VideoListActivity.class).putExtra("cat_id", "2")
                .putExtra("cat_name", "Salsa").putExtra("search_query", "salsa+dance").putExtra("subcat_id", "");
        return Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
    }

    @Test
    public void videosArriveAPageAtATimeAndAreStoredWithSequentialIds() throws Exception {
        VideoListActivity list = open();
        DeviceHost.loopUntil(() -> list.adapter != null);
        assertEquals("Salsa Lesson 1", DeviceHost.text(DeviceHost.row(list.recyclerView, 0), R.id.txtCardVideoTitle));
        // Each pass scrolls far down so that the next page is requested, until hasMorePages turns
        // false. If videos are served five at a time, seven videos take two pages, 5 and then 2.
        DeviceHost.loopUntil(() -> {
            list.recyclerView.scrollBy(0, 5000);
            return !list.hasMorePages;
        });
        assertEquals(7, list.videos.size());
        assertEquals("Salsa Lesson 7", list.videos.get(6).title);
        RealmResults<VideoEntry> stored = Realm.getDefaultInstance().where(VideoEntry.class).equalTo("catId", "2").findAll();
        assertEquals(7, stored.size());
        // Stored ids run from 1 to 7 in order across both pages, and lastVideoId ends at the
        // highest of them.
        for (int i = 0; i < 7; i++) {
            assertEquals(i + 1, stored.get(i).getId());
        }
        assertEquals(7, list.lastVideoId);
    }

    @Test
    public void aFailedLoadShowsItsErrorOnce() throws Exception {
        server.stop();
        VideoListActivity list = open();
        DeviceHost.loopUntil(() -> list.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("Can't Connect to server.Please try again later", list.errorText.getText().toString());
        // Keeps the failed call object. After both emulated and real time have passed, the same
        // object must still be pending, which shows that no new call was made.
        Object failed = list.pendingCall;
        DeviceHost.advance(1000);
        Thread.sleep(200);
        DeviceHost.advance(0);
        assertSame(failed, list.pendingCall);
    }
}
