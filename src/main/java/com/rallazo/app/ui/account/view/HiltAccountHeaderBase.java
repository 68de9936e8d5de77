/*
 * The base for AccountHeader. Both constructors call inject() right after the LinearLayout
 * constructor, so fields are set before any subclass constructor code runs. The
 * ViewComponentManager is created on first use, and its component is cast to
 * AccountHeaderInjector.
 */
package com.rallazo.app.ui.account.view;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

abstract class HiltAccountHeaderBase extends LinearLayout implements GeneratedComponentManager {
  private ViewComponentManager componentManager;

  private boolean injected;

  HiltAccountHeaderBase(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    inject();
  }

  public final ViewComponentManager getComponentManager() {
    // Created on first call; no lock is taken here.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so the call from either constructor injects only once.
      injected = true;
      ((AccountHeaderInjector) generatedComponent()).inject((AccountHeader) UnsafeCasts.unsafeCast(this));
    }
  }

  HiltAccountHeaderBase(Context context, AttributeSet attributeSet, int i, int i2) {
    super(context, attributeSet, i, i2);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
