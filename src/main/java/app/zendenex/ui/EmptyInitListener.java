/*
 * Ignores the ads initialization result; InterstitialAdManager passes this single shared instance
 * to MobileAds.initialize when it only needs initialization started.
 */
package app.zendenex.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyInitListener implements OnInitializationCompleteListener {

    public static final EmptyInitListener INSTANCE = new EmptyInitListener();

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
