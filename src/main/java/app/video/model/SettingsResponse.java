/*
 * Gson-mapped settings reply: a status string, a result list of AppSettings and a keys list of API
 * key items. Every setting arrives as a string, including numbers and yes/no flags, and
 * SettingsCallback parses them itself.
 */
package app.video.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SettingsResponse {

	public class ApiKeyItem {

		@SerializedName("api_key")
		public String apiKey;

	}

	public class AppSettings {

		@SerializedName("is_shuffle")
		public String isShuffle;

		@SerializedName("youtube_parts")
		public String youtubeParts;

		@SerializedName("video_image")
		public String videoImage;

		@SerializedName("items_per_page")
		public String itemsPerPage;

		@SerializedName("sync_days")
		public String syncDays;

		@SerializedName("privacy")
		public String privacy;

		@SerializedName("email")
		public String email;

		@SerializedName("force_update")
		public String forceUpdate;

		@SerializedName("latest_version_code")
		public String latestVersionCode;

		@SerializedName("is_ads")
		public String isAds;
	}

	@SerializedName("status")
	public String status;

	/**
	 * SettingsCallback reads only the first element of this list.
	 */
	@SerializedName("result")
	public ArrayList<AppSettings> settings = null;

	/**
	 * Each entry wraps one api_key string. Null when the reply has no keys array.
	 */
	@SerializedName("keys")
	public ArrayList<ApiKeyItem> keys = null;

}
