/*
 * Retrofit callback for one page of the video list screen. On a 200 reply with status "1" it takes
 * the page's videos, runs NextIdTransaction on the activity's Realm, appends the videos and clears
 * hasMorePages when the page is short. Other replies and failures set an error text or show a
 * toast. It always ends with showVideos for its page.
 */
package app.category;

import android.view.View;
import android.widget.Toast;

import app.video.model.VideoSearchResponse;

import com.dalmetor.VideoListActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListCallback implements Callback<VideoSearchResponse> {
        @Override
        public void onResponse(Call<VideoSearchResponse> call, Response<VideoSearchResponse> response) {
            int resultCode = response.code();
            VideoSearchResponse videoResponse = response.body();
            if (resultCode == 200) {
                if (videoResponse.status.equals("1")) {

                    if (page == 1) {
                        // Clearing only on page 1 keeps the earlier pages when later ones arrive.
                        activity.videos.clear();
                    }

                    activity.pageVideos = response.body().videos;

                    // The Realm transaction runs synchronously before the page is appended to the
                    // list.
                    activity.realm.executeTransaction(new NextIdTransaction(activity));


                    activity.videos.addAll(activity.pageVideos);

                    if (activity.videos.size() == 0) {
                        activity.retryButton.setVisibility(View.GONE);
                        activity.errorText.setText("There is no data to display :(");
                    }

                    // With pageSize 20, a page of 20 keeps paging going, while a page of 19 ends
                    // it.
                    if (activity.pageVideos.size() < activity.pageSize) {
                        activity.hasMorePages = false;
                    }

                } else {
                    Toast.makeText(activity.getApplicationContext(), "Can't Connect to server.Please try again later", Toast.LENGTH_SHORT).show();
                }
            } else {
                activity.errorText.setText("Can't Connect to server.Please try again later");
            }

            activity.showVideos(page);
        }

        @Override
        public void onFailure(Call<VideoSearchResponse> call, Throwable throwable) {
            activity.errorText.setText("Can't Connect to server.Please try again later");
            activity.showVideos(page);
        }

        public final VideoListActivity activity;
        public final int page;

        public VideoListCallback(final VideoListActivity activity, final int page) {
            this.activity = activity;
            this.page = page;
        }
    }
