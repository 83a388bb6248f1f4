/*
 * Retrofit callback that copies server settings into shared preferences, and clears the cached
 * categories, sub-categories and videos when the page size has changed. Only a 200 reply with
 * status "1" is processed, and the first AppSettings element supplies every value. Each preference
 * is written and then committed at once. The three Realm tables are emptied in one transaction
 * before the new page size is saved, so pages cached under the old size are dropped. Failures are
 * only logged.
 */
package app.video.registration;

import android.util.Log;

import app.video.model.CategoryEntry;
import app.video.model.SettingsResponse;
import app.video.model.SubCategoryEntry;
import app.video.model.VideoEntry;

import com.dalmetor.notification.RegistrationIntentService;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashSet;

public class SettingsCallback implements Callback<SettingsResponse> {
	
	public final RegistrationIntentService service;
	public final int versionCode;
	public SettingsCallback(RegistrationIntentService service, int versionCode)
	{
		 this.service = service;
		 this.versionCode = versionCode;
	}
	@Override
	public void onResponse(Call<SettingsResponse> call, final Response<SettingsResponse> response) {
			// Any other status code is ignored, and previous settings stay in place.
			if (response.code() == 200) {
				
					if(response.body().status.equals("1"))
					{
						
						String is_force_update = response.body().settings.get(0).forceUpdate; 
						String latest_version_code = response.body().settings.get(0).latestVersionCode; 
						String is_ads = response.body().settings.get(0).isAds; 
						String is_shuffle = response.body().settings.get(0).isShuffle; 
						ArrayList<SettingsResponse.ApiKeyItem> keys = response.body().keys;
						HashSet apiKeys = new HashSet();
						for(int i=0;i<keys.size();i++)
						{
							apiKeys.add(keys.get(i).apiKey);
						}
						
						
						service.prefs.editor.putString("privacy", response.body().settings.get(0).privacy);
						service.prefs.editor.commit();
						
						service.prefs.editor.putString(service.prefs.emailKey, response.body().settings.get(0).email);
						service.prefs.editor.commit();
						
						service.prefs.editor.putString("youtube_parts", response.body().settings.get(0).youtubeParts);
						service.prefs.editor.commit();
					
						
						service.prefs.editor.putString("video_image", response.body().settings.get(0).videoImage);
						service.prefs.editor.commit();
						
						// Integer.parseInt throws NumberFormatException on a missing or
						// non-numeric value, which stops every write after this point.
						int syncDays = Integer.parseInt(response.body().settings.get(0).syncDays);
						service.prefs.editor.putInt("sync_days",syncDays );
						service.prefs.editor.commit();
						
						
						// Compares against the stored page size before it is overwritten below.
						// For example, stored 10 and sent 20 means the cache is wiped and then 20
						// is saved.
						if(service.prefs.getItemsPerPage() != Integer.parseInt(response.body().settings.get(0).itemsPerPage))
						{
							Realm realm = Realm.getDefaultInstance();
							try{
								realm.executeTransaction(new Realm.Transaction() {
									@Override
									public void execute(Realm bgRealm) {
									   bgRealm.delete(CategoryEntry.class);
									   bgRealm.delete(SubCategoryEntry.class);
									   bgRealm.delete(VideoEntry.class);
									   
									   // The last-sync marker is saved within the same transaction
									   // as the wipe.
									   service.prefs.saveLastSyncDate();
									}
								});
								
								
							
							}finally {
								// The Realm instance is closed even if the transaction throws.
								realm.close();
							}
						}
						
						
						
						int itemsPerPage = Integer.parseInt(response.body().settings.get(0).itemsPerPage);
						service.prefs.editor.putInt("items_per_page",itemsPerPage );
						service.prefs.editor.commit();
						
						// Only the exact string "no" turns ads off; "No", "NO" or any other value
						// turns them on.
						if(is_ads.equals("no"))
							service.prefs.editor.putBoolean("isAds", false);
						else
							service.prefs.editor.putBoolean("isAds", true);
						
						service.prefs.editor.commit();
						
						
						// Same rule as for ads: only the exact "no" turns shuffle off.
						if(is_shuffle.equals("no"))
							service.prefs.editor.putBoolean("isShuffle", false);
						else
							service.prefs.editor.putBoolean("isShuffle", true);
						
						service.prefs.editor.commit();
						
						
						// A forced update needs both an older installed version and the flag
						// "yes". Installed 5, latest 7 and flag yes gives true; flag no, or
						// installed 7, gives false.
						if(versionCode < Integer.parseInt(latest_version_code) && is_force_update.equals("yes")){
							service.prefs.editor.putBoolean("isForceUpdate", true);
						}
						else{
							service.prefs.editor.putBoolean("isForceUpdate", false);
						}
						
						service.prefs.editor.commit();
					
					}
				}

	}
	@Override
	public void onFailure(Call<SettingsResponse> call, Throwable t) {
		// Network and parse failures are only logged, and preferences keep their previous values.
		Log.e(RegistrationIntentService.TAG, t.toString());
	}

}
