/*
 * Runnable that turns on the fragment's pull-to-refresh spinner. VideoFragment posts it to that
 * layout before a first-page network load.
 */
package app.category;

public class ShowRefreshRunnable implements Runnable {
            public final VideoFragment fragment;

            public ShowRefreshRunnable(final VideoFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void run() {
                fragment.swipeRefreshLayout.setRefreshing(true);
            }
        }
