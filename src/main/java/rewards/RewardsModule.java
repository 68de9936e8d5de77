package rewards;

import dagger.Module;

/**
 * Declares no bindings yet: nothing that FeatureSubcomponent builds needs one from it.
 */
@Module
public abstract class RewardsModule {}
