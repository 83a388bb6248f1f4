/*
 * Drives SplashActivity and RegistrationIntentService under Robolectric against the local API
 * server. It covers registration and settings sync, the online and offline hand-off to
 * MainActivity, the Play services check, cache expiry by the stored "last_sync_date", and the
 * forced-update dialog. Preferences live in the "myPref" file and the cache in the default Realm,
 * which the helpers fill and count. runSplashAndService keeps the order the app needs: the splash
 * starts the service, the test runs that service by hand, then waits until the settings reply has
 * stored "privacy".
 */
package com.dalmetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.video.model.CategoryEntry;
import app.video.model.SettingsResponse;
import app.video.model.VideoEntry;
import app.video.registration.SettingsCallback;
import apistub.ApiStubServer;
import com.dalmetor.notification.RegistrationIntentService;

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

import java.util.concurrent.TimeUnit;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private ApiStubServer server;
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = DeviceHost.start(true);
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("myPref", 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Robolectric records started services but does not run them. The service is therefore built
     * from the recorded intent and given one start command. "privacy" is one of the keys written
     * only when a settings reply is accepted, so its presence marks the sync as done.
     */
    private ActivityController<SplashActivity> runSplashAndService() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(RegistrationIntentService.class, service).create().startCommand(0, 1);
        DeviceHost.loopUntil(() -> prefs.contains("privacy"));
        return splash;
    }

    /**
     * Writes every given model object into the default Realm in a single transaction, so a test
     * starts with a cache whose survival it can check.
     */
    private static void putInCache(Object... rows) {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            for (Object row : rows) {
                realm.copyToRealm(row);
            }
        });
    }

    /**
     * Counts all stored rows of the given type. A result of 0 means the splash cleared that table.
     */
    private static int cached(Class<?> type) {
        return Realm.getDefaultInstance().where(type).findAll().size();
    }

    @Test
    public void onlineStartRegistersThenOpensMainActivity() throws Exception {
        ActivityController<SplashActivity> splash = runSplashAndService();
        TextView text = splash.get().findViewById(R.id.txtSplash);
        // Only checks that the splash text no longer uses the default typeface, that is, that some
        // custom font was applied.
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());
        // These fields are what the service posted to index.php, which the server keeps as its
        // last registration.
        assertEquals("android", server.lastRegistration().get("type"));
        assertEquals(36, server.lastRegistration().get("token").length());

        // Online, the splash is expected to finish and start MainActivity once settings are stored
        // and about a second has passed.
        DeviceHost.advance(1000);
        DeviceHost.loopUntil(() -> splash.get().isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineStartGoesOnAfterTwoAndAHalfSecondsWithoutTheService() throws Exception {
        // The server is swapped for one from start(false) to set up the offline case. The splash
        // must still be open at 2400 ms and finishing at 2500 ms, and it must start no service.
        server.stop();
        server = DeviceHost.start(false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        DeviceHost.advance(2400);
        assertFalse(splash.get().isFinishing());
        DeviceHost.advance(100);
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void missingPlayServicesShowsANonCancelableDialogAndStays() {
        // Without the Play services package, the dialog cannot be cancelled. Even ten seconds
        // later the splash has neither finished nor started the service.
        shadowOf(app.getPackageManager()).removePackage("com.google.android.gms");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        DeviceHost.advance(10_000);
        assertFalse(splash.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void oldCacheIsDeletedAndTheDateStamped() {
        long now = System.currentTimeMillis();
        // A stamp eight days back, with both tables filled, counts as old. Merely creating the
        // splash must empty both tables and write a fresh stamp.
        prefs.edit().putLong("last_sync_date", now - TimeUnit.DAYS.toMillis(8)).commit();
        putInCache(new CategoryEntry("1", "img", "Salsa", "salsa", "0"), new VideoEntry(1, "0", "q", "v", "t", "d", "US", "c"));
        Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals(0, cached(CategoryEntry.class));
        assertEquals(0, cached(VideoEntry.class));
        assertTrue(prefs.getLong("last_sync_date", 0) >= now);
    }

    @Test
    public void youngCacheStaysAndOnlyUnderAMinuteRestamps() {
        long now = System.currentTimeMillis();
        // A stamp two days back counts as young, so the first run must leave both the row and the
        // stamp untouched.
        long twoDaysAgo = now - TimeUnit.DAYS.toMillis(2);
        prefs.edit().putLong("last_sync_date", twoDaysAgo).commit();
        putInCache(new CategoryEntry("1", "img", "Salsa", "salsa", "0"));
        Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals(1, cached(CategoryEntry.class));
        assertEquals(twoDaysAgo, prefs.getLong("last_sync_date", 0));

        // The second run moves the stamp to 30 000 ms back. The cache must still survive, but the
        // stamp is rewritten to at least now, so a stamp under a minute old is handled unlike a
        // two-day-old one.
        prefs.edit().putLong("last_sync_date", now - 30_000).commit();
        Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals(1, cached(CategoryEntry.class));
        assertTrue(prefs.getLong("last_sync_date", 0) >= now);
    }

    @Test
    public void settingsSyncStoresTheServersSettingsAndANewPageSizeClearsTheCache() throws Exception {
        // Server settings are changed before the sync so the stored preferences can be traced to
        // them. For example, sync_days "3" becomes the int 3, and "yes" and "no" become true and
        // false.
        server.settings().put("sync_days", "3");
        server.settings().put("is_shuffle", "yes");
        server.settings().put("is_ads", "no");
        putInCache(new VideoEntry(1, "0", "q", "v", "t", "d", "US", "c"));
        runSplashAndService();
        assertEquals("support@example.com", prefs.getString("email", null));
        assertEquals("snippet", prefs.getString("youtube_parts", null));
        assertEquals(3, prefs.getInt("sync_days", 0));
        // No page size was stored before this sync, so the served value counts as new, and the
        // cached video put in above must be gone afterwards.
        assertEquals(5, prefs.getInt("items_per_page", 0));
        assertTrue(prefs.getBoolean("isShuffle", false));
        assertFalse(prefs.getBoolean("isAds", true));
        assertFalse(prefs.getBoolean("isForceUpdate", true));
        assertEquals(0, cached(VideoEntry.class));
    }

    @Test
    public void settingsWithAnotherStatusStoreNothing() {
        // Feeds SettingsCallback directly with a reply whose status is "0", with no network
        // involved. The service's prefs are pointed at the app's preferences so that any write
        // would show up in the asserts.
        SettingsResponse reply = new SettingsResponse();
        reply.status = "0";
        RegistrationIntentService service = Robolectric.setupService(RegistrationIntentService.class);
        service.prefs = new app.category.AppPreferences(app);
        new SettingsCallback(service, 1).onResponse(null, Response.success(reply));
        assertFalse(prefs.contains("privacy"));
        assertFalse(prefs.contains("items_per_page"));
    }

    @Test
    public void forcedUpdateAsksToUpdateAndCancelClosesTheApp() throws Exception {
        // With force_update "yes" and latest_version_code "2", the sync must set isForceUpdate.
        // After the delay the splash shows "Update App" and stays open instead of finishing.
        server.settings().put("force_update", "yes");
        server.settings().put("latest_version_code", "2");
        ActivityController<SplashActivity> first = runSplashAndService();
        assertTrue(prefs.getBoolean("isForceUpdate", false));
        DeviceHost.advance(1000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update App", DeviceHost.title(dialog));
        assertFalse(first.get().isFinishing());

        // With no market app installed, the positive button opens the web store page. Once the
        // vending package is installed, the same button opens the market: link, so the choice is
        // made on every click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DeviceHost.advance(0);
        assertEquals("https://play.google.com/store/apps/details?id=com.dalmetor",
                shadowOf(app).getNextStartedActivity().getDataString());
        DeviceHost.install(shadowOf(app.getPackageManager()), "com.android.vending");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DeviceHost.advance(0);
        assertEquals("market://details?id=com.dalmetor", shadowOf(app).getNextStartedActivity().getDataString());

        // The negative button closes the app, which shows here as the splash finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        DeviceHost.advance(0);
        assertTrue(first.get().isFinishing());
    }
}
