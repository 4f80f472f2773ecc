/*
 * Builds a new standard-size banner each time load runs, makes it the only child of the layout
 * given at construction, and requests an ad for it. A failed load is only logged under the tag Ad.
 * The stored context creates the view and the container hosts it; neither changes after
 * construction.
 */
package app.zendenex.ui;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.solrotec.tambolatickets.MainActivity;

/**
 * Puts a banner into the ticket dialog's adView and requests an ad for it. The dialog is reused,
 * so the banner of an earlier opening is removed first. The activity is not needed here.
 */
public class AdLoader {

    public final Context context;
    public final LinearLayout container;

    public AdLoader(MainActivity activity, Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    public void load() {
        AdView banner = new AdView(context);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("Ad", loadAdError.getMessage());
            }
        });
        container.removeAllViews();
        container.addView(banner);
        // The request goes out after the listener is set and the banner is attached, so a failure
        // is always reported to the listener above.
        banner.loadAd(new AdRequest.Builder().build());
    }
}
