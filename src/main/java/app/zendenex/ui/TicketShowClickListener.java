/*
 * Handles the dialog's show click in one of three ways, tried in order. A loaded interstitial is
 * shown and given a DismissCallback that runs the pending action later. Otherwise, if mediation
 * ads are available, the mediation interstitial is shown at its default placement, with failures
 * reported through its error callback. Otherwise the pending action runs at once and the dialog
 * closes.
 */
package app.zendenex.ui;

import android.view.View;
import android.widget.Toast;

import com.solrotec.tambolatickets.MainActivity;

import app.mediation.sdk.AdController;
import app.mediation.sdk.listener.ErrorCallback;
import app.mediation.sdk.logger.AdFailure;
import app.mediation.sdk.logger.SdkLogger;
import app.mediation.sdk.model.Placement;
import app.support.util.AdUtils;

public final class TicketShowClickListener implements View.OnClickListener {
        public final MainActivity activity;

        @Override
        public final void onClick(View view) {
            InterstitialAdManager manager = activity.adHelper;
            // The pending action is not run in this branch; the DismissCallback attached below
            // performs it and closes the dialog when the ad is dismissed.
            if (manager.loaded) {
                manager.ad.show(activity);
                activity.adHelper.ad.setFullScreenContentCallback(new DismissCallback(activity));
                return;
            }

            if (AdUtils.isAdsAvailable()) {
                // Show the mediation interstitial with its default placement
                AdController controller = AdController.Holder.instance;
                SdkLogger.Tag tag = SdkLogger.Tag.API;
                controller.logger.log(tag, "showInterstitial()", 1);
                try {
                    // Demand-only mode rejects this call with failure code 510 instead of showing
                    // anything.
                    if (controller.demandOnlyMode) {
                        controller.logger.log(tag,
                                "Interstitial was initialized in demand only mode. Use showISDemandOnlyInterstitial instead",
                                3);
                        controller.errorCallback.onShowFailed(new AdFailure(510,
                                "Interstitial was initialized in demand only mode. Use showISDemandOnlyInterstitial instead"));
                    } else {
                        ErrorCallback callback;
                        AdFailure failure;
                        // Before interstitial initialization completes, the failure comes from
                        // AdUtils.buildInitError rather than from a fixed code.
                        if (!controller.isInterstitialInitialized()) {
                            callback = controller.errorCallback;
                            failure = AdUtils.buildInitError("showInterstitial can't be called before the Interstitial ad unit initialization completed successfully",
                                    "Interstitial");
                        } else {
                            Placement placement = controller.getDefaultPlacement();
                            // When a placement is found it is shown and the method returns at
                            // once; a null placement falls through to failure 1020.
                            if (placement != null) {
                                controller.showInterstitial(placement.name);
                                return;
                            }
                            callback = controller.errorCallback;
                            failure = new AdFailure(1020, "showInterstitial error: empty default placement in response");
                        }
                        callback.onShowFailed(failure);
                    }
                } catch (Exception e) {
                    controller.logger.logException(tag, "showInterstitial()", e);
                    controller.errorCallback.onShowFailed(new AdFailure(510, e.getMessage()));
                }
                // In the mediation branch the dialog stays open and no pending action runs here.
                return;
            }

            // With no ad of either kind, the action runs directly, using the same radio-button and
            // file rules as DismissCallback.
            if (activity.pendingAction == 1) {
                if (activity.radioOne.isChecked())
                    activity.createTicket(1);
                else if (activity.radioTwo.isChecked())
                    activity.createTicket(2);
                else if (activity.radioThree.isChecked())
                    activity.createTicket(3);
            }
            // View ticket
            else if (activity.pendingAction == 2) {
                if (activity.radioOne.isChecked() && activity.fileList.contains("numberposition.txt"))
                    activity.openTicketView(1);
                else if (activity.radioTwo.isChecked() && activity.fileList.contains("numberposition1.txt"))
                    activity.openTicketView(2);
                else if (activity.radioThree.isChecked() && activity.fileList.contains("numberposition2.txt"))
                    activity.openTicketView(3);
                else
                    Toast.makeText(activity, "No Ticket Exists Generate Ticket", Toast.LENGTH_SHORT).show();
            }

            // The dialog is closed only on this fallback path; the interstitial path leaves
            // closing it to DismissCallback.
            activity.dialog.dismiss();

        }

        /**
         * Constructor for TicketShowClickListener
         */
        public TicketShowClickListener(MainActivity activity) {
            this.activity = activity;
        }

}
