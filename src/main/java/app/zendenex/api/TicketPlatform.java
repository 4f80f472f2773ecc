/*
 * Declares a cloneable contract that hands out an ads initialization listener and a load-files
 * click listener, and accepts an AdListener to register.
 */
package app.zendenex.api;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.zendenex.ui.LoadFilesClickListener;

public interface TicketPlatform extends Cloneable{

    OnInitializationCompleteListener getInitListener();

    void register(AdListener controller);

    LoadFilesClickListener getLoadFilesListener();
}
