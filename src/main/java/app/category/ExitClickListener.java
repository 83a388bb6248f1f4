/*
 * Dialog button handler that closes the given main activity whatever button was pressed, because
 * the which argument is never read.
 */
package app.category;

import android.content.DialogInterface;

import com.dalmetor.MainActivity;

public class ExitClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            activity.finish();
        }

        public final MainActivity activity;

        public ExitClickListener(final MainActivity activity) {
            this.activity = activity;
        }
    }
