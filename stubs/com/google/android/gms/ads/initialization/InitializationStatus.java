package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Stand-in for the Google Mobile Ads SDK's initialisation result: each adapter's state by name. */
public class InitializationStatus {
    private final Map<String, AdapterStatus> adapterStatusMap;

    /**
     * Google's InitializationStatus is an interface the SDK supplies, not one that callers build.
     */
    public InitializationStatus(Map<String, AdapterStatus> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
