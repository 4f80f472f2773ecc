package app.mediation.sdk.listener;

import app.mediation.sdk.logger.AdFailure;

/** Stand-in for the mediation SDK's show-failure callback. */
public interface ErrorCallback {
    void onShowFailed(AdFailure failure);
}
