/*
 * Supplies a FeatureToggle by fetching the Application and a set of ToggleListener instances from
 * their providers. It passes both to the module's provideNewFeatureStore, and the static helper
 * rejects a null result.
 */
package app.newfeatures;

import android.app.Application;

import java.util.Set;

import javax.inject.Provider;

public final class ToggleProvider implements Provider<FeatureToggle>
{
	@Override
	public FeatureToggle get()
	{
		// Both dependencies are resolved again on every call, so nothing is cached in this
		// provider.
		return provide(module, this.application.get(), this.defaultHookProvider.get());
	}

	public static FeatureToggle provide( NewFeatureModule instance, Application context, Set<ToggleListener> defaultHook )
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides( instance.provideNewFeatureStore(context, defaultHook) );
	}

	private final NewFeatureModule module;
	private final Provider<Application> application;
	private final Provider<Set<ToggleListener>> defaultHookProvider;

	public ToggleProvider( NewFeatureModule module,
					   Provider<Application> application,
					   Provider<Set<ToggleListener>> defaultHookProvider )
	{
		this.module = module;
		this.application = application;
		this.defaultHookProvider = defaultHookProvider;
	}

}
