package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import d.b.b.b.e.a.gq;

/**
 * Builder that collects request extras into a {@link gq}.
 */
public final class zzc {
  public final gq a = new gq();
  public String b;

  /**
   * Stores the bundle under the adapter class name.
   */
  public final zzc zzb(Class<? extends MediationAdapter> adapterClass, Bundle networkExtras) {
    // Keyed only by class name, so a second call for the same adapter class replaces the earlier
    // bundle.
    a.b.putBundle(adapterClass.getName(), networkExtras);
    return this;
  }

  /**
   * Adds a network extras object to the request.
   */
  public final zzc zza(NetworkExtras networkExtras) {
    a.a(networkExtras);
    return this;
  }

  /**
   * Adds extras for a {@link com.google.android.gms.ads.mediation.customevent.CustomEvent} class.
   */
  public final zzc zzc(Class<? extends CustomEvent> adapterClass, Bundle networkExtras) {
    a.b(adapterClass, networkExtras);
    return this;
  }

  /**
   * Sets the string held in {@code b}.
   */
  public final zzc zzd(String query) {
    // Each call overwrites b; the last value set wins, and null is stored as given.
    b = query;
    return this;
  }
}
