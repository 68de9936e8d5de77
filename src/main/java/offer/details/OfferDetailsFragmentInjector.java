package offer.details;

/**
 * The fragment component implements this, so BaseOfferFragment can inject OfferDetailsFragment.
 */
public interface OfferDetailsFragmentInjector {
  void injectFragment(OfferDetailsFragment fragment);
}
