package d.b.b.b.e.a;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;

/**
 * Stand-in for the Google Mobile Ads SDK's request builder under its shrunk name: b holds network
 * extras bundles by adapter class name, networkExtras the extras objects by class, and
 * customEventExtras the custom events' bundles by class name.
 */
public final class gq {
    public final Bundle b = new Bundle();
    public final HashMap<Class<? extends NetworkExtras>, NetworkExtras> networkExtras = new HashMap<>();
    public final Bundle customEventExtras = new Bundle();

    public void a(NetworkExtras extras) {
        networkExtras.put(extras.getClass(), extras);
    }

    public void b(Class<? extends CustomEvent> customEventClass, Bundle extras) {
        customEventExtras.putBundle(customEventClass.getName(), extras);
    }
}
