package com.google.android.gms.ads.mediation.customevent;

/** Stand-in for the Google Mobile Ads SDK's custom event type. */
public interface CustomEvent {
}
