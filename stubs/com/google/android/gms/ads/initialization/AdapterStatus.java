package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK's state of one adapter after initialisation. */
public class AdapterStatus {
    private final String description;
    private final int latency;

    /**
     * Google's AdapterStatus is an interface that also gives an initialization state.
     */
    public AdapterStatus(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String getDescription() {
        return description;
    }

    public int getLatency() {
        return latency;
    }
}
