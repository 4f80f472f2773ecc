package app.support.util;

import app.mediation.sdk.AdController;
import app.mediation.sdk.logger.AdFailure;

/** Stand-in for the mediation SDK's interstitial helpers under their renamed names. */
public final class AdUtils {
    /** The code of an init error; this stand-in's own choice. */
    public static final int INIT_ERROR = 600;

    /** True while a loaded interstitial waits to be shown. */
    public static boolean isAdsAvailable() {
        return AdController.Holder.instance.interstitialReady;
    }

    /** Loads an interstitial once the interstitial unit is initialised. */
    public static void configureAds() {
        AdController controller = AdController.Holder.instance;
        if (controller.isInterstitialInitialized()) controller.loadInterstitial();
    }

    public static AdFailure buildInitError(String message, String adUnit) {
        return new AdFailure(INIT_ERROR, adUnit + ": " + message);
    }
}
