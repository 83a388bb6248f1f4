/*
 * Dialog handler that stores isRate as false through the main activity's editor and then closes
 * the activity.
 */
package app.category;

import android.content.DialogInterface;

import com.dalmetor.MainActivity;

public class RateLaterClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.editor.putBoolean("isRate", false);
            // The commit runs before finish, so the flag is written synchronously while the
            // activity is still open.
            activity.editor.commit();
            activity.finish();
        }

        public final MainActivity activity;

        public RateLaterClickListener(final MainActivity activity) {
            this.activity = activity;
        }
    }
