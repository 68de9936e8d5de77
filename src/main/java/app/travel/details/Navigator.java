package app.travel.details;

public interface Navigator {
  void navigateToUrl(String url, String optionalFirst, String optionalSecond);

  final class DefaultImpls {
    // Replaces each optional argument whose bit is set in the mask with its default (null).
    public static void navigateToUrl$default(Navigator navigator, String url, String optionalFirst, String optionalSecond, int mask, Object marker) {
      // A non-null marker signals a super call, which this path cannot serve.
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToUrl");
      }
      // Bit 1 is never checked, so url always passes through. Example: mask 6 nulls both
      // optionals, and mask 0 passes all three unchanged.
      navigator.navigateToUrl(url, (mask & 2) != 0 ? null : optionalFirst, (mask & 4) != 0 ? null : optionalSecond);
    }
  }
}
