/*
 * Scroll listener that asks a subclass for the next page once the user nears the end of the list.
 * Its state lasts across scroll events: loading stays true from a request until the adapter's item
 * count grows past the last count seen, which keeps one position from firing repeated requests.
 */
package app.video.paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
        /**
         * The item count at which the last load was treated as finished.
         */
        public int previousTotalItemCount = 0;
        public boolean loading = true;
        public int visibleThreshold = 5;
        /**
         * Starts at 1 and is incremented before onLoadMore is called, so the first request asks
         * for page 2.
         */
        public int currentPage = 1;
		public int firstVisibleItem, visibleItemCount, totalItemCount;
		public LinearLayoutManager layoutManager;
		
        public EndlessScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }
		
		
		 @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
           visibleItemCount = recyclerView.getChildCount();
			totalItemCount = layoutManager.getItemCount();
			firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

			if (loading) {
				// A load counts as finished only when the item count grows. If a page adds no
				// items, loading stays true and no further page is requested.
				if (totalItemCount > previousTotalItemCount) {
					loading = false;
					previousTotalItemCount = totalItemCount;
				}
			}
			// Fires when at most visibleThreshold items are left below the visible window. For
			// example, with 40 items, 8 visible and the first visible at 27: 40 - 8 = 32 and 27 +
			// 5 = 32, so it triggers.
			if (!loading && (totalItemCount - visibleItemCount)
				<= (firstVisibleItem + visibleThreshold)) {
				
                currentPage++;
				onLoadMore(currentPage);
				loading = true;
			}
        }

        public abstract void onLoadMore(int currentPage);
        
    }
