package app.category;

import com.dalmetor.MyApplication;
import com.dalmetor.SplashActivity;

public class SplashAdListener extends c.d.b.b.a.b_2 {

    @Override
    public void d() {
        if (MyApplication.isActivityVisible) {
            if (activity.adRequest != null && activity.adRequest.a()) {
                activity.started = true;
                activity.adRequest.b();
            }
        }
    }
    /**
     * Both this callback and a load error lead the splash on in the same way.
     */
    @Override
    public void a() {
        SplashActivity.proceedFrom(activity);
    }


    @Override
    public void a(int errorCode) {
        SplashActivity.proceedFrom(activity);
    }

    public final SplashActivity activity;

    public SplashAdListener(final SplashActivity activity) {
        this.activity = activity;
    }
}
