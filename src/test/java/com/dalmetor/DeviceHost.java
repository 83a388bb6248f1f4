/*
 * Prepares the Robolectric device for each test. It starts the stub API server, points the app's
 * base URL at it, and clears the cached API client and the static flags. It installs the Play
 * services and YouTube packages, gives the app a signing certificate read from a test resource,
 * and can mark every network disconnected. It also routes video thumbnails to the stub server and
 * registers Picasso's content provider. The remaining helpers read dialog titles and row texts,
 * bind list rows directly, and drive the main looper until a condition holds or for a set time.
 */
package com.dalmetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClientFactory;
import app.api.AppUtils;
import apistub.ApiStubServer;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.InputStream;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

/**
 * The device's part of a run under Robolectric: the stub API server, the network, the Play
 * services and YouTube packages, the app's signing certificate and the looper.
 */
public final class DeviceHost {

    private DeviceHost() {
    }

    public static ApiStubServer start(boolean online) throws Exception {
        ApiStubServer server = ApiStubServer.start();
        AppUtils.baseUrl = server.baseUrl();
        // Reset along with the static flags below, because static fields outlive each test's
        // application.
        ApiClientFactory.client = null;
        AppUtils.isConnected = false;
        MyApplication.isActivityVisible = false;

        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        install(packages, "com.google.android.gms");
        install(packages, "com.google.android.youtube");
        // The app's own package gets the certificate from the test resource as its only signature.
        packages.getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(certificate())};
        // Offline runs mark every listed network as DISCONNECTED, so ConnectivityChecker then
        // reports false.
        if (!online) {
            for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
                shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
            }
        }
        // thumbnails are asked of this machine, not of the video site
        String thumbnails = server.baseUrl() + "thumbs/VIDEO_ID.jpg";
        // Stored both in the stub server's settings and in the app's preference file, so the
        // thumbnail address points at the stub whichever source the app reads.
        server.settings().put("video_image", thumbnails);
        app.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putString("video_image", thumbnails).commit();
        // Registers Picasso's content provider under the app-prefixed authority.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dalmetor.com.squareup.picasso");
        return server;
    }

    /**
     * Installs a minimal package whose label is its own name, so lookups for that package name
     * succeed.
     */
    public static void install(ShadowPackageManager packages, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = packageName;
        packages.installPackage(info);
    }

    private static byte[] certificate() throws Exception {
        try (InputStream in = DeviceHost.class.getResourceAsStream("/app-cert.pem")) {
            // Strips the PEM header and footer lines and all whitespace, leaving only the Base64
            // body to decode into certificate bytes.
            String pem = new String(in.readAllBytes()).replaceAll("-----[A-Z ]+-----|\\s", "");
            return Base64.getDecoder().decode(pem);
        }
    }

    public static String title(androidx.appcompat.app.AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** Builds and binds the row at a position of a list, as the list would show it. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Uses the adapter directly, without layout, so rows that are off screen or not yet laid
        // out can still be read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void loopUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // Each pass runs the queued main-looper tasks and then sleeps 10 ms, giving background
        // network threads time to post their replies. Once 10 s have passed, the test fails.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Lets the main looper run the given time of clock. */
    public static void advance(long millis) {
        // Runs the main-looper tasks due within the given time. advance(0) runs only the tasks
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
