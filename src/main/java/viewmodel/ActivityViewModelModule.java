package viewmodel;

import dagger.Module;
import dagger.Provides;
import java.util.Collections;

/**
 * The view models the factories hand out ready-made: none, so every class goes to the default
 * factory.
 */
@Module
public abstract class ActivityViewModelModule {

    @Provides
    static ViewModelProducers provideViewModelProducers() {
        return new ViewModelProducers(Collections.emptyMap());
    }
}
