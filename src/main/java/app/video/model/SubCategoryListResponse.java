/*
 * Gson-mapped sub-category list reply with a status, a message and a result array. The parent id
 * of each item arrives under the JSON key cat_id and lands in catId.
 */
package app.video.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubCategoryListResponse {
	public static class SubCategory {
		
		/**
		 * The parameter order matches the SubCategoryEntry constructor.
		 */
		public SubCategory(String id, String catId,String name, String keyword, String image) {
			this.id = id;
			this.catId = catId;
			this.name = name;
			this.keyword = keyword;
			this.image = image;
		}
		
		@SerializedName("id")
		public String id;

		@SerializedName("cat_id")
		public String catId;
		
		@SerializedName("name")
		public String name;
		
		@SerializedName("keyword")
		public String keyword;
		
		@SerializedName("image")
		public String image;

	}

	@SerializedName("status")
	public String status;

	
	@SerializedName("message")
	public String message;

	/**
	 * Left null when the reply has no result key, so callers must check it before iterating.
	 */
	@SerializedName("result")
	public ArrayList<SubCategory> subCategories = null;

}
