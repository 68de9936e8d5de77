package support;

import dagger.Binds;
import dagger.Module;
import app.storage.FaqStorage;
import app.profile.FaqStore;
import app.profile.TextFileReader;
import app.profile.TextFileStore;
import app.profile.TextFileWriter;


/**
 * Modules of this package that AppComponent installs.
 */
public final class SupportModules {

    private SupportModules() {}

    /**
     * The bindings below are the ones the graph asks for.
     */
    @Module
    public abstract static class KeyModule {
        @Binds
        abstract FaqStorage bindFaqStorage(FaqStore impl);

        @Binds
        abstract TextFileReader bindFaqReader(TextFileStore impl);

        @Binds
        abstract TextFileWriter bindFaqWriter(TextFileStore impl);
    }
}
