/*
 * Prepares the create-ticket flow the same way as the load-files listener but without refreshing
 * the file list: it loads an interstitial if none is held, shows the dialog, starts an AdLoader
 * and sets the pending action to create.
 */
package app.zendenex.ui;

import android.view.View;

import com.solrotec.tambolatickets.MainActivity;

import app.support.util.AdUtils;

public final class NewTicketClickListener implements View.OnClickListener {
        public final MainActivity activity;

        @Override
        public final void onClick(View view) {
            if (activity.adHelper.ad == null)
                activity.adHelper.loadAd(activity.getBaseContext());
            else if (!AdUtils.isAdsAvailable()) {
                AdUtils.configureAds();
            }

            activity.dialog.show();

            AdLoader adLoader =  new AdLoader(activity, activity.getBaseContext(), activity.adView);
            activity.adLoader = adLoader;
            adLoader.load();
            // Code 1 is the value DismissCallback and the show click read as create.
            activity.pendingAction = 1;
        }

        /**
         * Constructor for NewTicketClickListener
         */
        public NewTicketClickListener(MainActivity activity) {
            this.activity = activity;
        }

}
