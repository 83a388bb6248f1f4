/*
 * Splash step that runs only while the app is visible and play services are available. It loads an
 * ad when ads are enabled and schedules a fallback that proceeds after seven seconds unless an ad
 * was shown.
 */
package app.category;

import android.os.Handler;

import com.dalmetor.MyApplication;
import com.dalmetor.SplashActivity;

public class SplashAdRunnable implements Runnable {

    @Override
    public void run() {
        if (MyApplication.isActivityVisible && activity.playServicesAvailable) {

            if (activity.prefs.isAdsEnabled()) {

                activity.loadAd();

                activity.adRequest.setAdListener(new SplashAdListener(activity));
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // started stays false when no ad was shown, so this moves the app on without
                    // waiting any longer.
                    if (!activity.started && MyApplication.isActivityVisible) {
                        activity.proceed();
                    }

                }
            }, 7000);
        }
    }

    public final SplashActivity activity;

    public SplashAdRunnable(final SplashActivity activity) {
        this.activity = activity;
    }
}
