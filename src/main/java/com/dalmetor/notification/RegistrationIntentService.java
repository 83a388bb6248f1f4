/*
 * Runs on the IntentService worker thread. It gathers the device's push token, the app's version
 * name and code, the Android ID and the device model, then sends them, with fixed platform, query
 * and region values, to the server's index call. The call is queued asynchronously, and
 * SettingsCallback receives this service and the version code to handle the reply.
 */
package com.dalmetor.notification;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import app.api.ApiClientFactory;
import app.api.ApiService;
import app.api.AppUtils;
import app.category.AppPreferences;
import app.video.model.SettingsResponse;
import app.video.registration.SettingsCallback;

import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;

/**
 * Registers the device's push token with the server and hands the settings in the reply to
 * SettingsCallback.
 */
public class RegistrationIntentService extends IntentService {

    public static final String TAG = RegistrationIntentService.class.getSimpleName();
    public AppPreferences prefs;

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        prefs = new AppPreferences(getApplicationContext());

        String token = FirebaseInstanceId.getInstance().getToken();
        // If the package lookup fails, version code 0 and an empty version name are sent instead
        // of stopping the registration.
        int versionCode = 0;
        String versionName = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.toString());
        }
        String uniqueId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        ApiService apiService = ApiClientFactory.getClient().create(ApiService.class);
        Call<SettingsResponse> call = apiService.getIndex(AppUtils.getSignatureHash(getApplicationContext()), "2",
                token, "android", uniqueId, Build.MODEL, versionName, "dance+steps+videos", "US");
        // Only the version code is passed on to the callback; the version name goes solely in the
        // request.
        call.enqueue(new SettingsCallback(this, versionCode));
    }
}
