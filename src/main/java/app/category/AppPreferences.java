/*
 * Wraps the private "myPref" preferences file with reads that fall back to defaults and one
 * timestamp write, all made through the single editor created in the constructor.
 */
package app.category;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AppPreferences {
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public Context context;

    public int syncCount = 0;

    public String emailKey = "email";

    public AppPreferences(Context contxt) {
        context = contxt;

        preferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public int getItemsPerPage(){
        // Twenty items per page are used unless a value is stored.
        return preferences.getInt("items_per_page", 20);
    }

    public boolean isAdsEnabled(){
        return preferences.getBoolean("isAds", true);
    }

    public void saveLastSyncDate() {
        // Stores milliseconds since the epoch, and commit writes synchronously before returning.
        editor.putLong("last_sync_date", Calendar.getInstance().getTimeInMillis());
        editor.commit();
    }
}
