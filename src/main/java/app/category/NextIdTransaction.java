/*
 * Realm transaction that stores each video in the activity's pageVideos list as a new VideoEntry
 * row, giving each one the next id after the largest id already stored.
 */
package app.category;

import app.video.model.VideoEntry;
import app.video.model.VideoSearchResponse;

import com.dalmetor.VideoListActivity;

import io.realm.Realm;

public class NextIdTransaction implements Realm.Transaction {
    public final VideoListActivity activity;

    public NextIdTransaction(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(Realm realm) {
	    
		for (int i=0; i<activity.pageVideos.size(); i++){
			
			// The maximum is read again on every pass, so rows copied earlier in this same
			// transaction count: with an empty table, three items get ids 1, 2 and 3.
			Number currentIdNum = realm.where(VideoEntry.class).max("id");
			int nextId;
	            if(currentIdNum == null) {
	                nextId = 1;
	            } else {
	                nextId = currentIdNum.intValue() + 1;
	            }
	            // When the loop ends, lastVideoId holds the id given to the last item copied.
	            activity.lastVideoId = nextId;

	            VideoSearchResponse.VideoItem item = activity.pageVideos.get(i);
	            // add the video under the next free id
	            realm.copyToRealm(new VideoEntry(nextId, item.catId,item.query, item.videoId, item.title,item.description,item.regionCode,item.created));

			
		}
		
        
	    
      
    }
}
