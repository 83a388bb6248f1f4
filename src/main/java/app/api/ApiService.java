/*
 * Declares the form-encoded POST calls to the video backend, each resolved against the base URL of
 * ApiClientFactory's Retrofit client and each sending key_hash and app_id ahead of its own fields.
 * The client's Gson converter parses responses into the model types, and each method returns a
 * Call that the caller must execute or enqueue.
 */
package app.api;

import app.video.model.CategoryListResponse;
import app.video.model.MessageResponse;
import app.video.model.SettingsResponse;
import app.video.model.SubCategoryListResponse;
import app.video.model.VideoSearchResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * For searchVideos, the pageToken argument is posted under the field name page, next to cat_id,
 * query and regionCode.
 */
public interface ApiService {

    // Get videos
    @FormUrlEncoded
    @POST("videos.php")
    Call<VideoSearchResponse> searchVideos(@Field("key_hash") String keyHash, @Field("app_id") String appId,
                                                @Field("cat_id") String catId,
                                                @Field("query") String query,
                                                @Field("regionCode") String regionCode,
                                                @Field("page") String pageToken
    );


    @FormUrlEncoded
    @POST("categories.php")
    Call<CategoryListResponse> getCategories(@Field("key_hash") String keyHash,
                                             @Field("app_id") String appId,
                                             @Field("keyword") String keyword
    );


    @FormUrlEncoded
    @POST("subcategories.php")
    Call<SubCategoryListResponse> getSubcategories(@Field("key_hash") String keyHash,
                                                   @Field("app_id") String appId,
                                                   @Field("cat_id") String catId
    );



    /**
     * getIndex posts device details (token, type, uniqueid, model, version) together with query
     * and regionCode, and returns a SettingsResponse.
     */
    @FormUrlEncoded
    @POST("index.php")
    Call<SettingsResponse> getIndex(@Field("key_hash") String keyHash,
                                    @Field("app_id") String appId,
                                    @Field("token") String token,
                                    @Field("type") String type,
                                    @Field("uniqueid") String uniqueId,
                                    @Field("model") String model,
                                    @Field("version") String version,
                                    @Field("query") String query,
                                    @Field("regionCode") String regionCode
    );


    /**
     * reportVideo sends only the video id beyond the two common fields and returns a
     * MessageResponse.
     */
    @FormUrlEncoded
    @POST("report_video.php")
    Call<MessageResponse> reportVideo(@Field("key_hash") String keyHash,
                           @Field("app_id") String appId,
                           @Field("video_id") String videoId
    );
}
