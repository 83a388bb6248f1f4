/*
 * Gson-mapped video search reply: a status string and a result list of VideoItem. Each item field
 * maps to the JSON key of the same name, except catId, which is read from cat_id.
 * NextIdTransaction copies these fields into VideoEntry rows, in VideoEntry's own argument order.
 */
package app.video.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoSearchResponse {
    public static class VideoItem {

        public VideoItem(String id, String catId,String query, String videoId,String title, String description,String regionCode, String created) {
            this.catId = catId;
            this.query = query;
            this.videoId = videoId;
            this.title = title;
            this.description = description;
            this.regionCode = regionCode;
            this.created = created;
        }
       
        @SerializedName("cat_id")
        public String catId;
		
        @SerializedName("query")
        public String query;
		
		 @SerializedName("videoId")
        public String videoId;
		
        @SerializedName("title")
        public String title;
		
        @SerializedName("description")
        public String description;
		
		@SerializedName("regionCode")
        public String regionCode;
        
        @SerializedName("created")
        public String created;

        /**
         * Only videoId, title and description have getters; the other fields are read directly.
         */
        public String getVideoId() {
            return videoId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
		
    }

    @SerializedName("status")
    public String status;

    /**
     * Null when the reply has no result key, so callers must check it before iterating.
     */
    @SerializedName("result")
    public ArrayList<VideoItem> videos = null;

}
