package app.cyrivio.delegate;

/**
 * Holds no bindings. Being abstract, it is never instantiated.
 */
@dagger.Module
public abstract class CyriVioBindingModule {
}
