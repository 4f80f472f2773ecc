/*
 * Prepares the view-ticket flow: refreshes the list of the app's private files, makes sure an
 * interstitial is loading or ads are configured, marks the pending action as view, shows the
 * dialog and starts an AdLoader stored on the activity.
 */
package app.zendenex.ui;

import android.view.View;

import com.solrotec.tambolatickets.MainActivity;

import java.util.Arrays;

import app.support.util.AdUtils;

public final class LoadFilesClickListener implements View.OnClickListener {
        public final MainActivity activity;

        @Override
        public final void onClick(View view) {
            // Refreshed on every click so the later file checks see tickets created since the last
            // click.
            activity.fileNames = activity.getApplicationContext().fileList();
            activity.fileList = Arrays.asList(activity.fileNames);
            if (activity.adHelper.ad == null) {
                activity.adHelper.loadAd(activity.getBaseContext());
            } else if (!AdUtils.isAdsAvailable()) {
                AdUtils.configureAds();
            }

            activity.pendingAction = 2;

            activity.dialog.show();

            AdLoader adLoader =  new AdLoader(activity, activity.getBaseContext(), activity.adView);
            activity.adLoader = adLoader;
            adLoader.load();
        }

        /**
         * Constructor for LoadFilesClickListener
         */
        public LoadFilesClickListener(MainActivity activity) {
            this.activity = activity;
        }
    }
