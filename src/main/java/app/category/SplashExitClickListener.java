/*
 * Dialog button handler that finishes the splash activity for any button, because the which
 * argument is not read.
 */
package app.category;

import android.content.DialogInterface;

import com.dalmetor.SplashActivity;

public class SplashExitClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.finish();
    }

    public final SplashActivity activity;

    public SplashExitClickListener(final SplashActivity activity) {
        this.activity = activity;
    }
}
