package settings;

/**
 * Whether the app has run before on this device (app.storage.FirstRunStore).
 */
public interface FirstRunRepository {

    boolean isFirstRun();

    void markFirstRunDone();
}
