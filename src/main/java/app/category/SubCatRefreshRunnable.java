/*
 * Runnable that switches on the sub-category screen's swipe refresh spinner and is meant to be
 * posted to that view.
 */
package app.category;

import com.dalmetor.SubCatActivity;

public class SubCatRefreshRunnable implements Runnable {

        public final SubCatActivity activity;

        public SubCatRefreshRunnable(final SubCatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.swipeRefresh.setRefreshing(true);
        }
    }
