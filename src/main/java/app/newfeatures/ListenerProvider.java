/*
 * Supplies a ToggleListener on each get call by calling the module's provideDefaultHook. The
 * static helper rejects a null result.
 */
package app.newfeatures;

import javax.inject.Provider;

public final class ListenerProvider implements Provider<ToggleListener>
{
	@Override
	public ToggleListener get()
	{
		return provide(module);
	}

	public static ToggleListener provide(NewFeatureModule instance)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides( instance.provideDefaultHook() );
	}

	private final NewFeatureModule module;

	public ListenerProvider( NewFeatureModule module )
	{
		this.module = module;
	}
}
