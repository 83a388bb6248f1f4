package app.api;

import app.video.model.CategoryListResponse;
import app.video.model.MessageResponse;
import app.video.model.SettingsResponse;
import app.video.model.SubCategoryListResponse;
import app.video.model.VideoSearchResponse;

import j.k0.b_2;
import j.k0.d_2;
import j.k0.l;

public interface ApiService {

    // Get videos
    @d_2
    @l("videos.php")
    j.b_2<VideoSearchResponse> searchVideos(@b_2("key_hash") String keyHash, @b_2("app_id") String appId,
                                                @b_2("cat_id") String catId,
                                                @b_2("query") String query,
                                                @b_2("regionCode") String regionCode,
                                                @b_2("page") String pageToken
    );


    @d_2
    @l("categories.php")
    j.b_2<CategoryListResponse> getCategories(@b_2("key_hash") String keyHash,
                                             @b_2("app_id") String appId,
                                             @b_2("keyword") String keyword
    );


    @d_2
    @l("subcategories.php")
    j.b_2<SubCategoryListResponse> getSubcategories(@b_2("key_hash") String keyHash,
                                                   @b_2("app_id") String appId,
                                                   @b_2("cat_id") String catId
    );



    @d_2
    @l("index.php")
    j.b_2<SettingsResponse> getIndex(@b_2("key_hash") String keyHash,
                                    @b_2("app_id") String appId,
                                    @b_2("token") String token,
                                    @b_2("type") String type,
                                    @b_2("uniqueid") String uniqueId,
                                    @b_2("model") String model,
                                    @b_2("version") String version,
                                    @b_2("query") String query,
                                    @b_2("regionCode") String regionCode
    );


    @d_2
    @l("dance/report_video.php")
    j.b_2<MessageResponse> reportVideo(@b_2("key_hash") String keyHash,
                           @b_2("app_id") String appId,
                           @b_2("video_id") String videoId
    );
}
