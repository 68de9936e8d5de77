/*
 * Implemented by the Hilt component that ICASolmeRixFragmentBase casts to inject the fragment.
 */
package com.rallazo.app.ui.ica.solmerix;

public interface ICASolmeRixFragmentInjector {
  void injectFragment(ICASolmeRixFragment fragment);
}
