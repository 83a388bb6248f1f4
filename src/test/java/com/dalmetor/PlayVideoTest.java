/*
 * Checks, under Robolectric and against the local API server from DeviceHost.start, the path from
 * the first home video card into PlayVideo and on to other apps. Playing hands the video id to the
 * YouTube app, and a missing YouTube app leads to an install prompt. Sharing sends a plain-text
 * intent, and reporting calls the server and shows its reply. Each test gets a fresh server in
 * setUp, which tearDown stops. The two helpers build MainActivity, wait for its video list, and
 * then either return the first row or click it and launch the PlayVideo intent that the click
 * started.
 */
package com.dalmetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import apistub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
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

    /**
     * Builds MainActivity through its whole lifecycle, then waits for the video fragment's adapter
     * so that position 0 of its list can be read.
     */
    private View firstHomeVideo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DeviceHost.loopUntil(() -> main.videoFragment.videoAdapter != null);
        return DeviceHost.row(main.videoFragment.recyclerView, 0);
    }

    /**
     * Takes the intent that the card click queued, checks that it targets PlayVideo, and starts
     * PlayVideo with that same intent so the video's extras reach it as they would on a device.
     */
    private PlayVideo watchFirstHomeVideo() throws Exception {
        firstHomeVideo().performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PlayVideo.class, intent).setup().get();
    }

    @Test
    public void aVideoCardOpensPlayVideoWhichHandsTheVideoToYouTube() throws Exception {
        PlayVideo play = watchFirstHomeVideo();
        assertEquals("Easy Dance Steps for Beginners", ((TextView) play.findViewById(R.id.txtVideoTitle)).getText().toString());
        assertEquals("PtYgjmUhBel", play.videoId);
        assertTrue(((TextView) play.findViewById(R.id.txtVideoDescription)).getText().length() > 0);

        play.findViewById(R.id.btnPlay).performClick();
        Intent youtube = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.youtube", youtube.getPackage());
        assertEquals("vnd.youtube:PtYgjmUhBel", youtube.getDataString());
    }

    @Test
    public void withoutYouTubeTheCardAsksToInstallIt() throws Exception {
        // With the YouTube package removed, the card click is expected to show an alert rather
        // than hand the video on.
        shadowOf(app.getPackageManager()).removePackage("com.google.android.youtube");
        firstHomeVideo().performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Alert!", DeviceHost.title(alert));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DeviceHost.advance(0);
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.youtube",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheTitleAndTheWatchUrl() throws Exception {
        firstHomeVideo().findViewById(R.id.txtCardVideoShare).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Watch \"Easy Dance Steps for Beginners\" on YouTube", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://www.youtube.com/watch?v=PtYgjmUhBel", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reportSendsTheVideoAndToastsTheServersMessage() throws Exception {
        PlayVideo play = watchFirstHomeVideo();
        // The progress dialog must be up as soon as the item is clicked. The loop then waits for
        // it to close, which marks the end of the request.
        shadowOf(play).clickMenuItem(R.id.action_report);
        assertTrue(play.progressDialog.isShowing());
        DeviceHost.loopUntil(() -> !play.progressDialog.isShowing());
        // The server records one id per report request, so exactly one entry is expected.
        assertEquals("[PtYgjmUhBel]", server.reportedVideoIds().toString());
        assertEquals("Video PtYgjmUhBel reported. Thank you!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedReportOnlyDismissesTheDialog() throws Exception {
        PlayVideo play = watchFirstHomeVideo();
        // Stopping the server first makes the request fail. The dialog must still close, and no
        // toast may appear.
        server.stop();
        shadowOf(play).clickMenuItem(R.id.action_report);
        DeviceHost.loopUntil(() -> !play.progressDialog.isShowing());
        assertNull(ShadowToast.getLatestToast());
    }
}
