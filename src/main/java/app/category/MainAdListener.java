/*
 * Ad listener bound to the main activity. Its close, load and load-failure callbacks are all
 * empty, so ad events on that screen do nothing.
 */
package app.category;

import com.google.android.gms.ads.AdListener;

import com.dalmetor.MainActivity;

public class MainAdListener extends AdListener {

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
        }

        public final MainActivity activity;

        public MainAdListener(final MainActivity activity) {
            this.activity = activity;
        }
    }
