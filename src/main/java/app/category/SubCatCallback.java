/*
 * Retrofit callback for one page of sub-categories. On a 200 reply with status "1" it replaces the
 * activity's items with the reply and saves them to Realm; otherwise it sets an error message.
 * Every path, network failure included, ends in showResults with the page this callback was
 * created for.
 */
package app.category;

import android.view.View;

import app.video.model.SubCategoryListResponse;

import com.dalmetor.SubCatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCatCallback implements Callback<SubCategoryListResponse> {
        @Override
        public void onResponse(Call<SubCategoryListResponse> call, Response<SubCategoryListResponse> response) {
            int statusCode = response.code();
            SubCategoryListResponse categoryResponse = response.body();

            if (statusCode == 200) {

                // A 200 reply with any other status shows the server's own message instead.
                if (categoryResponse.status.equals("1")) {
                    activity.items = categoryResponse.subCategories;

                    // An empty list hides the retry button and sets a no-data message, and the
                    // save below still runs over zero items.
                    if (activity.items.size() == 0) {
                        activity.retryButton.setVisibility(View.GONE);
                        activity.errorText.setText("There is no data to display :(");
                    }

                    activity.realm.executeTransaction(new SaveSubCatsTransaction(activity));

                } else {
                    activity.errorText.setText(response.body().message);
                }
            } else {
                activity.errorText.setText("Can't Connect to server.Please try again later");
            }

            activity.showResults(page);
        }

        @Override
        public void onFailure(Call<SubCategoryListResponse> call, Throwable throwable) {
            throwable.printStackTrace();
            activity.errorText.setText("Can't Connect to server.Please try again later");
            activity.showResults(page);
        }

        public final SubCatActivity activity;
        public final int page;

        public SubCatCallback(final SubCatActivity activity, final int page) {
            this.activity = activity;
            this.page = page;
        }
    }
