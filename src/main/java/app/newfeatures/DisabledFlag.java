package app.newfeatures;

// Feature gate that is always disabled.
public final class DisabledFlag implements FeatureGate {
  /**
   * Always returns false, and nothing can turn it on.
   */
  @Override
  public boolean isEnabled() {
    return false;
  }
}
