/*
 * Runs the action the user chose once a full-screen ad is closed, then closes the dialog and marks
 * the interstitial as spent. The activity's pendingAction picks create (1) or view (2), and the
 * checked radio button picks slot 1, 2 or 3.
 */
package app.zendenex.ui;

import android.widget.Toast;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.solrotec.tambolatickets.MainActivity;

public class DismissCallback extends FullScreenContentCallback {

    public final MainActivity activity;

    public DismissCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        super.onAdDismissedFullScreenContent();
        // Create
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
            // Slots 1 to 3 need numberposition.txt, numberposition1.txt or numberposition2.txt in
            // the file list; otherwise a toast is shown instead.
            if (activity.radioOne.isChecked() && activity.fileList.contains("numberposition.txt"))
                activity.openTicketView(1);
            else if (activity.radioTwo.isChecked() && activity.fileList.contains("numberposition1.txt"))
                activity.openTicketView(2);
            else if (activity.radioThree.isChecked() && activity.fileList.contains("numberposition2.txt"))
                activity.openTicketView(3);
            else
                Toast.makeText(activity, "No Ticket Exists Generate Ticket", Toast.LENGTH_SHORT).show();
        }

        activity.dialog.dismiss();
        // Cleared so the show click does not try to show this ad again.
        activity.adHelper.loaded = false;
    }
}
