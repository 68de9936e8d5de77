/*
 * A value type for a named set of offer entries with an active flag. Each entry is an
 * OfferSetOffer holding only an offer id and a flag. No constructor or setters are declared; the
 * fields are exposed through getters only.
 */
package app.booking;

import java.util.List;
import java.util.Objects;

/**
 * A named set of offers.
 */
@SuppressWarnings("WeakerAccess")
public class OfferSet {

	private int id;

	private boolean active;

	private String name;

	/**
	 * This may be null. Because List equality is positional, two sets with the same entries in a
	 * different order are not equal.
	 */
	private List<OfferSetOffer> offers;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		OfferSet offerSet = (OfferSet) o;
		// offers and name are compared null-tolerantly.
		return id == offerSet.id
				&& active == offerSet.active
				&& Objects.equals(name, offerSet.name)
				&& Objects.equals(offers, offerSet.offers);
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, so equal sets hash alike.
		return Objects.hash(id, active, name, offers);
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<OfferSetOffer> getOffers() {
		return offers;
	}

	public boolean isActive() {
		return active;
	}

	@Override
	public String toString() {
		return "OfferSet{" +
				"id=" + id +
				", isActive=" + active +
				", name='" + name + '\'' +
				", offers=" + offers +
				'}';
	}
}
