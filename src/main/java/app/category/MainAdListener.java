package app.category;

import com.dalmetor.MainActivity;

/**
 * Every ad callback is empty, so ad events change nothing in the main screen.
 */
public class MainAdListener extends c.d.b.b.a.b_2 {

        @Override
        public void a() {
        }

        @Override
        public void d() {
        }

        @Override
        public void a(int errorCode) {
        }

        public final MainActivity activity;

        public MainAdListener(final MainActivity activity) {
            this.activity = activity;
        }
    }
