package app.alert.di;

/**
 * An abstract Dagger module with no bindings of its own.
 */
@dagger.Module
public abstract class AlertModule {
}
