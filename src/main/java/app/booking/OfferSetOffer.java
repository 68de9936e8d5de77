/*
 * An entry in an OfferSet: an offer id plus the offer's active flag within the set, with value
 * equality over both. Only getters are declared.
 */
package app.booking;

import java.util.Objects;

@SuppressWarnings("WeakerAccess")
public class OfferSetOffer {

	private int offerId;

	private boolean offerActive;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		OfferSetOffer that = (OfferSetOffer) o;
		// The same id with a different flag is a different entry: (5, true) does not equal (5,
		// false).
		return offerId == that.offerId && offerActive == that.offerActive;
	}

	@Override
	public int hashCode() {
		return Objects.hash(offerId, offerActive);
	}

	public int getOfferId() {
		return offerId;
	}

	public boolean isOfferActive() {
		return offerActive;
	}

	@Override
	public String toString() {
		return "OfferSetOffer{" +
				"offerId=" + offerId +
				", isOfferActive=" + offerActive +
				'}';
	}
}
