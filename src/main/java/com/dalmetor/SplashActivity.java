/*
 * Runs the splash screen: on creation it can clear the cached Realm category, subcategory and
 * video records, and on each resume it checks connectivity and Play Services before moving on.
 * onResume stores whether any network is connected in the shared AppUtils.isConnected flag, then
 * either shows a blocking Play Services error dialog or posts a delayed runnable built from this
 * activity. proceed() is the exit point: it shows a non-cancelable update dialog when the stored
 * force-update flag is set, and otherwise opens MainActivity and finishes. Once forceUpdateShown
 * is set, a later resume with Play Services available calls proceed() directly instead of posting
 * the delayed runnables.
 */
package com.dalmetor;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.video.model.CategoryEntry;
import app.video.model.SubCategoryEntry;
import app.video.model.VideoEntry;
import app.api.AppUtils;
import app.category.AppPreferences;
import app.category.SplashAdRunnable;
import app.category.SplashExitClickListener;
import app.category.SplashProceedRunnable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.GoogleApiAvailability;

import com.dalmetor.notification.RegistrationIntentService;

import io.realm.Realm;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    public static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Interstitial that loadAd() creates and loads; it stays null until loadAd() is called.
     */
    public InterstitialAd adRequest;
    public AppPreferences prefs;
    public boolean playServicesAvailable = true;
    public boolean started = false;
    /**
     * Play Services resolution dialog, kept so onStop can dismiss it; a fresh one is built on the
     * next resume.
     */
    public Dialog errorDialog;
    /**
     * Set by proceed() just before the update dialog is shown, so later resumes skip the delayed
     * runnables and call proceed() again.
     */
    public boolean forceUpdateShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = new AppPreferences(getApplicationContext());

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/menufont.otf");
        TextView txtSplash = (TextView) findViewById(R.id.txtSplash);
        txtSplash.setTypeface(myTypeface);

        /**
         * Sync strategy:
         * once "sync_days" (default 7) have passed since the last sync,
         * clear the cached data
         */
        Long diff = Calendar.getInstance().getTimeInMillis() - prefs.preferences.getLong("last_sync_date", Calendar.getInstance().getTimeInMillis());
        int days = (int) TimeUnit.MILLISECONDS.toDays(diff);
        // Hours left over after whole days: for a difference of 8 days 3 hours, days is 8 and
        // hours is 195 − 192 = 3.
        int hours = (int) (TimeUnit.MILLISECONDS.toHours(diff) - TimeUnit.DAYS.toHours(days));
        // Minutes left over after whole hours; all three parts are zero only when less than a
        // minute has passed.
        int minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff)));
        if (days == 0 && hours == 0 && minutes == 0) {
            prefs.saveLastSyncDate();
        } else if (days >= prefs.preferences.getInt("sync_days", 7)) {
            Realm realm = Realm.getDefaultInstance();
            try {
                // The three deletes and the new sync date are written in one transaction, so the
                // cache is either cleared and re-dated together or not at all.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.delete(CategoryEntry.class);
                        realm.delete(SubCategoryEntry.class);
                        realm.delete(VideoEntry.class);
                        prefs.saveLastSyncDate();
                    }
                });
            } finally {
                // Closes the default instance even if the transaction throws.
                realm.close();
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MyApplication.isActivityVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.isActivityVisible = true;

        boolean hasConnection = false;
        // Any interface in the CONNECTED state counts as a connection; the loop stops at the first
        // one.
        ConnectivityManager connectionManager = (ConnectivityManager) SplashActivity.this.getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        if (connectionManager != null) {
            NetworkInfo infoArray[] = connectionManager.getAllNetworkInfo();
            if (infoArray != null)
                for (int i = 0; i < infoArray.length; i++) {
                    if (infoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                        hasConnection = true;
                        break;
                    }
                }
        }
        AppUtils.isConnected = hasConnection;

        boolean scanAllowed = true;

        //Check Play Services availability
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(SplashActivity.this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // Any result other than success means Play Services is missing, outdated or unusable, so
        // the app does not go further.
        if (code != 0) {
            playServicesAvailable = false;
            scanAllowed = false;
            if (GoogleApiAvailability.getInstance().isUserResolvableError(code)) {
                errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(SplashActivity.this, code, 9000, null);
                // Making the dialog non-cancelable keeps the user on it until the problem is
                // resolved.
                errorDialog.setCancelable(false);
                errorDialog.setCanceledOnTouchOutside(false);
                errorDialog.show();
            } else {
                //Unsupported Device
                AlertDialog.Builder builder;

                builder = new AlertDialog.Builder(SplashActivity.this);

                builder.setTitle("Error")
                        .setMessage("This device is not supported..")
                        .setCancelable(false)
                        .setPositiveButton("OK", new SplashExitClickListener(SplashActivity.this))
                        .show();
            }
        } else {
            playServicesAvailable = true;
        }

        if (scanAllowed && !forceUpdateShown) {
            if (AppUtils.isConnected) {
                // The registration service is started only when connected. A connected device
                // waits 1 second before its runnable runs, and an offline one waits 2.5 seconds.
                startService(new Intent(this, RegistrationIntentService.class));
                new Handler().postDelayed(new SplashAdRunnable(this), 1000);
            } else {
                new Handler().postDelayed(new SplashProceedRunnable(this), 2500);
            }
        } else if (playServicesAvailable) {
            proceed();
        }
    }

    public final void proceed() {
        boolean isForceUpdate = prefs.preferences.getBoolean("isForceUpdate", false);
        if (isForceUpdate) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("Update App");
            builder.setMessage("Please update the Application to latest version to continue.");
            builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    if (AppUtils.isMarketInstalled(SplashActivity.this)) {
                        try {
                            // Tries the store app first. If no activity handles the market URI, it
                            // falls back to the store web page in a browser.
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getPackageName()));
                            // NEW_TASK opens the store screen in its own task, apart from this
                            // activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling the update closes the splash, so the app cannot be used until it
                    // is updated.
                    finish();
                }
            });
            forceUpdateShown = true;
            builder.show();
        } else {
            Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mainActivity);
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the Play Services dialog when the activity stops; onResume shows it again if
        // the problem remains.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
    }

    /**
     * Creates the splash interstitial in adRequest and starts loading it.
     */
    public void loadAd() {
        adRequest = new InterstitialAd(this);
        adRequest.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest.Builder builder = new AdRequest.Builder();
        // Requests from the registered test device are served test ads.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequest.loadAd(builder.build());
    }
}
