/*
 * Click handler that builds a plain-text ACTION_SEND intent and starts it inside a chooser titled
 * Share via. The text ends in a Play Store link built from the activity's package name.
 */
package app.zendenex.ui;

import android.content.Intent;
import android.view.View;

import com.solrotec.tambolatickets.MainActivity;

/**
 * Offers the app to other apps: a text with its store link, through a chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
        public final MainActivity activity;

        @Override
        public final void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The id is read from the activity at click time, so the link names whatever package
            // the app runs under.
            intent.putExtra(Intent.EXTRA_TEXT, "Make and keep your Tambola and Bingo 75 tickets: "
                    + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            activity.startActivity(Intent.createChooser(intent, "Share via"));
        }

        /**
         * Constructor for ShareClickListener
         */
        public ShareClickListener(MainActivity activity) {
            this.activity = activity;
        }
}
