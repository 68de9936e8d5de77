package com.rallazo.feature.forceupgrade.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui2.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class ForceUpgradeBaseActivity extends BaseActivity implements GeneratedComponentManager
{
	// Sets up the component manager and member injection for the activity.
	
	private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
	/**
	 * A private lock object keeps outside code from holding the monitor that guards manager
	 * creation.
	 */
	private final Object componentManagerLock = new Object();
	/**
	 * It is set once injection starts, so repeated context callbacks do not inject a second time.
	 */
	private boolean injected = false;
	
	/**
	 * Registering here puts the listener in place before any context is available.
	 */
	ForceUpgradeBaseActivity()
	{
		this.registerOnContextAvailableListener();
	}
	
	// Creates the component manager lazily, at most once.
	public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager()
	{
		if (this.componentManager == null)
		{
			synchronized (this.componentManagerLock)
			{
				// The second check runs under the lock, so two threads that pass the first check
				// still create only one manager.
				if (this.componentManager == null)
				{
					this.componentManager = this.createComponentManager();
				}
			}
		}
		return this.componentManager;
	}

	// Injects the activity through its component, only on the first call.
	protected void injectActivity()
	{
		if (!this.injected)
		{
			// The flag is set before injecting, so a failed injection is not retried by later
			// calls.
			this.injected = true;
			((ForceUpgradeActivityInjector) this.generatedComponent()).injectActivity((ForceUpgradeActivity) UnsafeCasts.unsafeCast(this));
		}
	}
	
	// Injection runs as soon as a context is available.
	private void registerOnContextAvailableListener()
	{
		this.addOnContextAvailableListener
		(
			new OnContextAvailableListener()
			{
				@Override
				public void onContextAvailable(Context context)
				{
					ForceUpgradeBaseActivity.this.injectActivity();
				}
			}
		);
	}
	
	protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager()
	{
		return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
	}

	// Factory derived from the default one by ViewModelFactories.
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		return DefaultViewModelFactories.getActivityFactory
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
