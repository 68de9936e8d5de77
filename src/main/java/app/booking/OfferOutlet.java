/*
 * Pairs an Offer with an Outlet as one listed item. The item id, type and detail type come from
 * the offer; the outlet id and terminal id come from the outlet. Equality and hashing use both
 * parts.
 */
package app.booking;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

import app.inventory.Identifiable;
import app.inventory.ItemType;
import app.inventory.SimpleImage;

public class OfferOutlet implements Identifiable {

	/**
	 * Only getFirstImageUrl and toString accept a null offer; every other offer accessor
	 * dereferences it directly, and the outlet accessors do the same with outlet.
	 */
	private Offer offer;
	private Outlet outlet;

	public OfferOutlet(Offer offer, Outlet outlet) {
		this.offer = offer;
		this.outlet = outlet;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		OfferOutlet that = (OfferOutlet) o;
		return Objects.equals(offer, that.offer) && Objects.equals(outlet, that.outlet);
	}

	@Override
	public int hashCode() {
		return Objects.hash(offer, outlet);
	}

	@Override
	public ItemType getDetails() {
		// Delegates to the offer, so the result is always ItemType.Offer.
		return offer.getDetails();
	}

	public Offer getOffer() {
		return offer;
	}

	public int getOfferId() {
		return offer.getId();
	}

	public String getOfferType() {
		return offer.getType();
	}

	public Outlet getOutlet() {
		return outlet;
	}

	public int getOutletId() {
		return outlet.getId();
	}

	@NonNull
	@Override
	public String getItemId() {
		// Gives the same text as Offer.getItemId; offer id 42 gives "42".
		return Integer.toString(offer.getId());
	}

	public String getFirstImageUrl() {
		Offer offer = getOffer();
		// Returns null when there is no offer, when its image list is null or empty, and otherwise
		// the first image's URL.
		if (offer == null) return null;

		List<SimpleImage> images = offer.getImages();
		if (images == null || images.isEmpty()) return null;

		return images.get(0)
				.getUrl();
	}

	public String getTerminalId() {
		return outlet.getTerminalId();
	}

	@NonNull
	@Override
	public String toString() {
		Offer offer = getOffer();
		Outlet outlet = getOutlet();
		// String concatenation prints a null part as "null" rather than throwing.
		return "OfferOutlet(offer=" + offer + ", outlet=" + outlet + ")";
	}

}
