package com.rallazo.feature.diners.presentation.access_lounge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.ui2.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AccessLoungeBaseFragment extends BaseFragment implements GeneratedComponentManager
{
	// Sets up the context wrapper, the component manager and member injection for the fragment.
	
	private ContextWrapper contextWrapper;
	private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	private boolean injected = false;
	
	/**
	 * The first call must come after attach, when super.getContext() is non-null; later calls keep
	 * the same wrapper.
	 */
	private void createContextWrapper()
	{
		if (this.contextWrapper == null)
		{
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
	}
	
	// Creates the component manager lazily, at most once.
	public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager()
	{
		if (this.componentManager == null)
		{
			synchronized (this.componentManagerLock)
			{
				if (this.componentManager == null)
				{
					this.componentManager = this.createComponentManager();
				}
			}
		}
		return this.componentManager;
	}
	
	// Injects the fragment through its component, only on the first call.
	protected void injectFragment()
	{
		if (!this.injected)
		{
			this.injected = true;
			((AccessLoungeFragmentInjector) this.generatedComponent()).injectFragment((AccessLoungeFragment) UnsafeCasts.unsafeCast(this));
		}
	}
	
	// Returns the wrapped context, or null whenever the fragment is not attached.
	@Override
	public Context getContext()
	{
		// Returns null whenever super.getContext() is null, so no stale wrapper outlives a detach.
		if (super.getContext() == null)
		{
			return null;
		}
		
		this.createContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public void onAttach(Context context)
	{
		// super.onAttach runs first so the wrapper is built only after the host is attached.
		super.onAttach(context);
		this.createContextWrapper();
		// Injection follows the wrapper, and the injected flag turns the other overload's call
		// into a no-op.
		this.injectFragment();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
	{
		// Inflated views get a context wrapped for this fragment instead of the bare inflater
		// context.
		return LayoutInflater.from
		(
			FragmentComponentManager.createContextWrapper
			(
				super.onGetLayoutInflater(savedInstanceState),
				this
			)
		);
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);

		// The fragment must not be attached again to a different activity.
		ContextWrapper wrapper = this.contextWrapper;
		// This is checked before createContextWrapper, because afterwards the wrapper is never
		// null; a wrapper left from a different activity fails the check.
		Preconditions.checkState
		(
			wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
		
		this.createContextWrapper();
		this.injectFragment();
	}
	
	protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager()
	{
		return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
	}

	// Factory derived from the default one by ViewModelFactories.
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		return DefaultViewModelFactories.getFragmentFactory
		(
			this,
			super.getDefaultViewModelProviderFactory()
		);
	}
	
	@Override
	public final Object generatedComponent()
	{
		return this.getComponentManager().generatedComponent();
	}
}
