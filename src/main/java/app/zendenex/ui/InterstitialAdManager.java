/*
 * Holds one interstitial ad and a loaded flag shared with the click and callback classes. loadAd
 * starts ads initialization and an asynchronous load whose callback sets or clears both fields;
 * once the ad is shown, ShowCallback nulls the ad but leaves the flag.
 */
package app.zendenex.ui;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {

    /**
     * Null until a load succeeds, and null again after a failed load or once the ad is shown.
     */
    public InterstitialAd ad = null;
    public boolean loaded = false;

    public void loadAd(Context context) {
        MobileAds.initialize(context, EmptyInitListener.INSTANCE);
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialLoadCallback(this));
    }

    class InterstitialLoadCallback extends InterstitialAdLoadCallback {

        final InterstitialAdManager manager;
        InterstitialLoadCallback(InterstitialAdManager manager) {
            this.manager = manager;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.i("Ad", loadAdError.getMessage());
            // Both fields are cleared, so the click handlers see no ad and load again.
            manager.ad = null;
            manager.loaded = false;
        }
        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            this.manager.loaded = true;
            this.manager.ad = interstitialAd;
            Log.i("Ad", "onAdLoaded");
            this.manager.ad.setFullScreenContentCallback(new ShowCallback(this));
        }
    }

}
