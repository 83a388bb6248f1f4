/*
 * Runnable that turns on the video list screen's swipe refresh spinner when run and is meant to be
 * posted to that view.
 */
package app.category;

import com.dalmetor.VideoListActivity;

public class VideoListRefreshRunnable implements Runnable {
        public final VideoListActivity activity;

        public VideoListRefreshRunnable(final VideoListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.swipeRefresh.setRefreshing(true);
        }
    }
