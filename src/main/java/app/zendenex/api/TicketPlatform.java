package app.zendenex.api;

/**
 * Supplies the init and load-files listeners and accepts an AdListener to register.
 */
public interface TicketPlatform extends Cloneable{

    InitListener getInitListener();

    void register(AdListener controller);

    LoadFilesListener getLoadFilesListener();
}
