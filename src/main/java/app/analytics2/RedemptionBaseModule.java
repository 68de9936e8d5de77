package app.analytics2;

import dagger.Module;

/**
 * Declares no bindings; it only marks this type as a Dagger module.
 */
@Module
public abstract class RedemptionBaseModule {
}
