/*
 * Gson-mapped shape of the category list reply: a status string, a message string and a result
 * array of categories, each with id, image, name, keyword and subcat.
 */
package app.video.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryListResponse {

	public static class Category {

		/**
		 * The parameter order matches CategoryEntry's constructor (id, image, name, keyword,
		 * subcat), so the values can be passed across in order.
		 */
		public Category(String id, String image, String name,String keyword,String subcat) {
			this.id = id;
			this.image = image;
			this.name = name;
			this.keyword = keyword;
			this.subcat = subcat;
		}
		
		@SerializedName("id")
		public String id;

		@SerializedName("image")
		public String image;
		
		@SerializedName("name")
		public String name;
		
		@SerializedName("keyword")
		public String keyword;
		
		@SerializedName("subcat")
		public String subcat;
		
	}

	@SerializedName("status")
	public String status;

	
	@SerializedName("message")
	public String message;

	/**
	 * Stays null when the reply has no result key, so callers must check it before iterating.
	 */
	@SerializedName("result")
	public ArrayList<Category> categories = null;

}
