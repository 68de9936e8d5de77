package app.account;

/**
 * Cast onto the fragment component by HiltAccountFragment; fills the new account screen's injected
 * fields.
 */
public interface AccountFragmentInjector {
  void inject(AccountFragment accountFragment);
}
