/*
 * Reports whether the device has any network in the CONNECTED state by scanning every network that
 * the system connectivity service lists. A missing service or a missing list both count as
 * offline.
 */
package app.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether any network is connected, the way SplashActivity tests connectivity.
 */
public class ConnectivityChecker {
    public final Context context;

    public ConnectivityChecker(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager connectionManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectionManager != null) {
            NetworkInfo infoArray[] = connectionManager.getAllNetworkInfo();
            if (infoArray != null)
                for (int i = 0; i < infoArray.length; i++) {
                    // The first connected network ends the scan. Networks that are still
                    // connecting or are disconnected do not count.
                    if (infoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
        }
        return false;
    }
}
