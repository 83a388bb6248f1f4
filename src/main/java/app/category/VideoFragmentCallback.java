/*
 * Retrofit callback for one page of the fragment's network video search. A 200 reply with status
 * "1" becomes the fragment's pending batch, which is saved to Realm with fresh ids and then
 * appended to the shown list. Any other outcome leaves the list as it is and sets an error text or
 * shows a toast. Every path ends in showVideos for this page, which redraws either the list or the
 * error layout.
 */
package app.category;

import android.view.View;
import android.widget.Toast;

import app.video.model.VideoSearchResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFragmentCallback implements Callback<VideoSearchResponse> {
                public final VideoFragment fragment;
                public final int page;

                public VideoFragmentCallback(final VideoFragment fragment, final int page) {
                    this.fragment = fragment;
                    this.page = page;
                }

                @Override
                public void onResponse(Call<VideoSearchResponse> call, Response<VideoSearchResponse> response) {
                    int statusCode = response.code();
                    VideoSearchResponse searchResponse = response.body();

                    if (statusCode == 200) {
                        if (searchResponse.status.equals("1")) {
                            if (page == 1) {
                                // Page 1 starts the list afresh, so a reload does not repeat the
                                // earlier items.
                                fragment.videos.clear();
                            }

                            fragment.pendingVideos = response.body().videos;

                            // Saving runs before appending. The transaction reads pendingVideos
                            // and sets lastVideoId, which loadVideos then uses to find where the
                            // next local page starts.
                            fragment.realm.executeTransaction(new SaveVideosTransaction(fragment));

                            fragment.videos.addAll(fragment.pendingVideos);

                            if (fragment.videos.size() == 0) {
                                fragment.errorButton.setVisibility(View.GONE);
                                fragment.errorText.setText("There is no data to display :(");
                            }
                            // A batch shorter than pageSize marks the last page: with pageSize 20
                            // and 12 videos returned, hasMoreVideos turns false and the scroll
                            // listener stops loading more.
                            if (fragment.pendingVideos.size() < fragment.pageSize) {
                                fragment.hasMoreVideos = false;
                            }
                        } else {
                            Toast.makeText(fragment.getActivity(), "Can't Connect to server.Please try again later", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        fragment.errorText.setText("Can't Connect to server.Please try again later");
                    }

                    fragment.showVideos(page);
                }

                @Override
                public void onFailure(Call<VideoSearchResponse> call, Throwable throwable) {
                    fragment.errorText.setText("Can't Connect to server.Please try again later");
                    fragment.showVideos(page);
                }
            }
