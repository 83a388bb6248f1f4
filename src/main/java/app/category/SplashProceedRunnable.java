/*
 * Runnable that moves the splash screen on only while the app is visible and play services were
 * found to be available; otherwise it does nothing.
 */
package app.category;

import com.dalmetor.MyApplication;
import com.dalmetor.SplashActivity;

public class SplashProceedRunnable implements Runnable {

    @Override
    public void run() {
        if (MyApplication.isActivityVisible && activity.playServicesAvailable) {
            activity.proceed();
        }
    }

    public final SplashActivity activity;

    public SplashProceedRunnable(final SplashActivity activity) {
        this.activity = activity;
    }
}
