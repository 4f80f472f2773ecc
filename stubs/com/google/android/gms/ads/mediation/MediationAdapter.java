package com.google.android.gms.ads.mediation;

/** Stand-in for the Google Mobile Ads SDK's mediation adapter type. */
public interface MediationAdapter {
}
