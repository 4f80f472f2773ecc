package app.zendenex.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback attached when an interstitial loads. It only clears the held ad and logs the show
 * state.
 */
public class ShowCallback extends FullScreenContentCallback {

    public final InterstitialAdManager.InterstitialLoadCallback owner;

    public ShowCallback(InterstitialAdManager.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * Clearing ad makes the next New or Load click request a fresh interstitial. loaded is reset
     * by DismissCallback, not here.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        owner.manager.ad = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }
}
