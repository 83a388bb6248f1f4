/*
 * Ad listener for the splash screen. A loaded ad is shown only while the app is visible, and both
 * closing the ad and a failed load move the splash on through proceed.
 */
package app.category;

import com.google.android.gms.ads.AdListener;

import com.dalmetor.MyApplication;
import com.dalmetor.SplashActivity;

public class SplashAdListener extends AdListener {

    @Override
    public void onAdLoaded() {
        if (MyApplication.isActivityVisible) {
            if (activity.adRequest != null && activity.adRequest.isLoaded()) {
                // started is set before show, so the delayed fallback in SplashAdRunnable does not
                // proceed a second time.
                activity.started = true;
                activity.adRequest.show();
            }
        }
    }
    @Override
    public void onAdClosed() {
        activity.proceed();
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.proceed();
    }

    public final SplashActivity activity;

    public SplashAdListener(final SplashActivity activity) {
        this.activity = activity;
    }
}
