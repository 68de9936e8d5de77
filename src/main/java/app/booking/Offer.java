/*
 * Holds one offer as a value with 17 fields: descriptive strings, lists, dates kept as strings,
 * and an optional InventoryItemExtendedData. The constructor is package-private, so outside
 * app.booking offers are made through builder() or toBuilder() and OfferBuilder.build(). equals,
 * hashCode and toString cover all 17 fields. isCurrentlyRedeemable combines the start and end
 * dates with checks on the extended data to decide whether the offer can be redeemed now.
 */
package app.booking;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

import app.inventory.Identifiable;
import app.inventory.InventoryItemExtendedData;
import app.inventory.ItemType;
import app.inventory.SimpleImage;

import app.version.DateUtils;

/**
 * An {@link Offer} represents a product/service/discount you can receive.
 */
public class Offer implements Identifiable {

	private final String type;
	private final int id;
	private final Long inventoryItemId;
	private final String locationId;
	private final double discountPercent;
	private final boolean active;
	private final String longDescription;
	/**
	 * The fields are final, but lists are stored as the builder received them, so anyone still
	 * holding such a list can change this offer's contents.
	 */
	private final List<String> termsAndConditions;
	private final String shortDescription;
	private final String lastUnpublishedDate;
	private final List<String> redemptionInstructions;
	private final List<SimpleImage> images;
	private final OfferCategory category;
	/**
	 * isCurrentlyRedeemable passes startDate and endDate to DateUtils.isBetween with the pattern
	 * "dd-MM-yyyy", so both are expected in that day-month-year form.
	 */
	private final String startDate;
	private final String endDate;
	/**
	 * This may be null; hasValidExtendedData and isCurrentlyRedeemable both handle null
	 * explicitly.
	 */
	private final InventoryItemExtendedData extendedData;
	private final String poiId;

	/**
	 * The parameter order differs from the field order: inventoryItemId, locationId, extendedData
	 * and poiId come after endDate. Callers must follow this order, because swapping two String
	 * arguments still compiles.
	 */
	Offer(
			String type,
			int id,
			double discountPercent,
			boolean active,
			String longDescription,
			List<String> termsAndConditions,
			String shortDescription,
			String lastUnpublishedDate,
			List<String> redemptionInstructions,
			List<SimpleImage> images,
			OfferCategory category,
			String startDate,
			String endDate,
			Long inventoryItemId,
			String locationId,
			InventoryItemExtendedData extendedData,
			String poiId) {
		this.type = type;
		this.id = id;
		this.inventoryItemId = inventoryItemId;
		this.locationId = locationId;
		this.discountPercent = discountPercent;
		this.active = active;
		this.longDescription = longDescription;
		this.termsAndConditions = termsAndConditions;
		this.shortDescription = shortDescription;
		this.lastUnpublishedDate = lastUnpublishedDate;
		this.redemptionInstructions = redemptionInstructions;
		this.images = images;
		this.category = category;
		this.startDate = startDate;
		this.endDate = endDate;
		this.extendedData = extendedData;
		this.poiId = poiId;
	}

	/**
	 * Copies every field into a new builder so a caller can change a few values and build a
	 * modified offer. The lists, images and extendedData are passed by reference, so the copy
	 * shares them.
	 */
	public static OfferBuilder toBuilder(Offer offer) {
		return new OfferBuilder().setType(offer.type)
				.setId(offer.id)
				.setDiscountPercent(offer.discountPercent)
				.setActive(offer.active)
				.setLongDescription(offer.longDescription)
				.setTermsAndConditions(offer.termsAndConditions)
				.setShortDescription(offer.shortDescription)
				.setLastUnpublishedDate(offer.lastUnpublishedDate)
				.setRedemptionInstructions(offer.redemptionInstructions)
				.setImages(offer.images)
				.setCategory(offer.category)
				.setStartDate(offer.startDate)
				.setEndDate(offer.endDate)
				.setInventoryItemId(offer.inventoryItemId)
				.setLocationId(offer.locationId)
				.setExtendedData(offer.extendedData)
				.setPoiId(offer.poiId);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Offer offer = (Offer) o;
		// Double.compare is used instead of ==, so two NaN discounts count as equal while 0.0 and
		// -0.0 differ, which matches hashCode's boxing. category is compared with == because enum
		// constants are singletons.
		return id == offer.id
				&& Double.compare(offer.discountPercent, discountPercent) == 0
				&& active == offer.active
				&& Objects.equals(type, offer.type)
				&& Objects.equals(inventoryItemId, offer.inventoryItemId)
				&& Objects.equals(locationId, offer.locationId)
				&& Objects.equals(longDescription, offer.longDescription)
				&& Objects.equals(termsAndConditions, offer.termsAndConditions)
				&& Objects.equals(shortDescription, offer.shortDescription)
				&& Objects.equals(lastUnpublishedDate, offer.lastUnpublishedDate)
				&& Objects.equals(redemptionInstructions, offer.redemptionInstructions)
				&& Objects.equals(images, offer.images)
				&& category == offer.category
				&& Objects.equals(startDate, offer.startDate)
				&& Objects.equals(endDate, offer.endDate)
				&& Objects.equals(extendedData, offer.extendedData)
				&& Objects.equals(poiId, offer.poiId);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields compared in equals, so equal offers hash alike; a field added
		// to one method must be added to the other.
		return Objects.hash(type,
				id,
				inventoryItemId,
				locationId,
				discountPercent,
				active,
				longDescription,
				termsAndConditions,
				shortDescription,
				lastUnpublishedDate,
				redemptionInstructions,
				images,
				category,
				startDate,
				endDate,
				extendedData,
				poiId);
	}

	/**
	 * Returns true only when extendedData exists and reports itself as published; a null value
	 * gives false instead of throwing.
	 */
	public boolean hasValidExtendedData() {
		if (extendedData == null) {
			return false;
		}
		return extendedData.isPublished();
	}

	/**
	 * With no extendedData, the date window alone decides. Otherwise all of these must hold: the
	 * redemption type code is "offerPlatform", the code has both an offer id and an outlet id, the
	 * data is published, and today is within the window. For example, type "offerPlatform" with
	 * offer id 7 and a null outlet id gives false even inside the window.
	 */
	public boolean isCurrentlyRedeemable() {
		// This is computed before the branch so both paths use the same window check.
		boolean inActivePeriod = DateUtils.isBetween(getStartDate(), getEndDate(), "dd-MM-yyyy");
		if (extendedData == null) {
			return inActivePeriod;
		}
		// code must also be non-null whenever extendedData is set, because its getters are called
		// without a check.
		InventoryItemExtendedData.Code code = extendedData.getCode();
		// getRedemption() and its type code must be non-null, since equals is called on the code
		// directly.
		boolean offerPlatform = extendedData.getRedemption().getTypeCode().equals("offerPlatform");
		boolean validRedeemableIds = code.getOfferId() != null && code.getOfferOutletId() != null;
		// The null check inside hasValidExtendedData has already passed here, so that call only
		// adds the isPublished test.
		return offerPlatform && validRedeemableIds && hasValidExtendedData() && inActivePeriod;
	}

	@NonNull
	@Override
	public String toString() {
		// Lists and extendedData print through their own toString; the key for active is written
		// as "isActive".
		return "Offer{" +
				"type='" + type + '\'' +
				", id=" + id +
				", inventoryItemId=" + inventoryItemId +
				", locationId='" + locationId + '\'' +
				", discountPercent=" + discountPercent +
				", isActive=" + active +
				", longDescription='" + longDescription + '\'' +
				", termsAndConditions=" + termsAndConditions +
				", shortDescription='" + shortDescription + '\'' +
				", lastUnpublishedDate='" + lastUnpublishedDate + '\'' +
				", redemptionInstructions=" + redemptionInstructions +
				", images=" + images +
				", category=" + category +
				", startDate='" + startDate + '\'' +
				", endDate='" + endDate + '\'' +
				", extendedData=" + extendedData +
				", poiId='" + poiId + '\'' +
				'}';
	}

	/**
	 * This is the public way to start an empty builder, since OfferBuilder's constructor is
	 * package-private.
	 */
	public static OfferBuilder builder() {
		return new OfferBuilder();
	}

	@Override
	public ItemType getDetails() {
		// Every offer reports ItemType.Offer, whatever its type string says.
		return ItemType.Offer;
	}

	public OfferCategory getCategory() {
		return category;
	}

	public double getDiscountPercent() {
		return discountPercent;
	}

	public String getEndDate() {
		return endDate;
	}

	public InventoryItemExtendedData getExtendedData() {
		return extendedData;
	}

	@NonNull
	@Override
	public String getItemId() {
		// Renders the int id as decimal text, so 42 becomes "42"; OfferOutlet.getItemId produces
		// the same text.
		return String.valueOf(id);
	}

	public int getId() {
		return id;
	}

	public List<SimpleImage> getImages() {
		return images;
	}

	public Long getInventoryItemId() {
		return inventoryItemId;
	}

	public String getLastUnpublishedDate() {
		return lastUnpublishedDate;
	}

	public String getLocationId() {
		return locationId;
	}

	public String getLongDescription() {
		return longDescription;
	}

	public String getPoiId() {
		return poiId;
	}

	public List<String> getRedemptionInstructions() {
		return redemptionInstructions;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public String getStartDate() {
		return startDate;
	}

	public List<String> getTermsAndConditions() {
		return termsAndConditions;
	}

	public String getType() {
		return type;
	}

	public boolean isActive() {
		return active;
	}

	public enum OfferCategory {
		RETAIL, SPA, DINING, EAT, UNWIND, LOUNGE, REST, REFRESH, UNKNOWN
	}

	/**
	 * This builder is mutable. Unset fields keep Java defaults: id 0, discountPercent 0.0, active
	 * false, and every object field null. build() can be called repeatedly; each call makes a new
	 * Offer that shares the builder's current lists.
	 */
	public static class OfferBuilder {

		private String type;
		private int id;
		private Long inventoryItemId;
		private String locationId;
		private double discountPercent;
		private boolean active;
		private String longDescription;
		private List<String> termsAndConditions;
		private String shortDescription;
		private String lastUnpublishedDate;
		private List<String> redemptionInstructions;
		private List<SimpleImage> images;
		private OfferCategory category;
		private String startDate;
		private String endDate;
		private InventoryItemExtendedData extendedData;
		private String poiId;


		OfferBuilder() {
		}

		public Offer build() {
			// The arguments follow the constructor's parameter order, not the field order above.
			return new Offer(type,
					id,
					discountPercent,
					active,
					longDescription,
					termsAndConditions,
					shortDescription,
					lastUnpublishedDate,
					redemptionInstructions,
					images,
					category,
					startDate,
					endDate,
					inventoryItemId,
					locationId,
					extendedData,
					poiId);
		}

		public OfferBuilder setCategory(OfferCategory category) {
			this.category = category;
			// Each setter returns this for chaining; calling a setter again overwrites the earlier
			// value.
			return this;
		}

		public OfferBuilder setDiscountPercent(double discountPercent) {
			this.discountPercent = discountPercent;
			return this;
		}

		public OfferBuilder setEndDate(String endDate) {
			this.endDate = endDate;
			return this;
		}

		public OfferBuilder setExtendedData(InventoryItemExtendedData extendedData) {
			this.extendedData = extendedData;
			return this;
		}

		public OfferBuilder setId(int id) {
			this.id = id;
			return this;
		}

		public OfferBuilder setImages(List<SimpleImage> images) {
			this.images = images;
			return this;
		}

		public OfferBuilder setInventoryItemId(Long inventoryItemId) {
			this.inventoryItemId = inventoryItemId;
			return this;
		}

		public OfferBuilder setActive(boolean active) {
			this.active = active;
			return this;
		}

		public OfferBuilder setLastUnpublishedDate(String lastUnpublishedDate) {
			this.lastUnpublishedDate = lastUnpublishedDate;
			return this;
		}

		public OfferBuilder setLocationId(String locationId) {
			this.locationId = locationId;
			return this;
		}

		public OfferBuilder setLongDescription(String longDescription) {
			this.longDescription = longDescription;
			return this;
		}

		public OfferBuilder setPoiId(String poiId) {
			this.poiId = poiId;
			return this;
		}

		public OfferBuilder setRedemptionInstructions(List<String> redemptionInstructions) {
			this.redemptionInstructions = redemptionInstructions;
			return this;
		}

		public OfferBuilder setShortDescription(String shortDescription) {
			this.shortDescription = shortDescription;
			return this;
		}

		public OfferBuilder setStartDate(String startDate) {
			this.startDate = startDate;
			return this;
		}

		public OfferBuilder setTermsAndConditions(List<String> termsAndConditions) {
			this.termsAndConditions = termsAndConditions;
			return this;
		}

		public OfferBuilder setType(String type) {
			this.type = type;
			return this;
		}

		@NonNull
		@Override
		public String toString() {
			// Mirrors Offer.toString under an "OfferBuilder{" prefix, so a partially filled
			// builder can be logged.
			return "OfferBuilder{" +
					"type='" + type + '\'' +
					", id=" + id +
					", inventoryItemId=" + inventoryItemId +
					", locationId='" + locationId + '\'' +
					", discountPercent=" + discountPercent +
					", isActive=" + active +
					", longDescription='" + longDescription + '\'' +
					", termsAndConditions=" + termsAndConditions +
					", shortDescription='" + shortDescription + '\'' +
					", lastUnpublishedDate='" + lastUnpublishedDate + '\'' +
					", redemptionInstructions=" + redemptionInstructions +
					", images=" + images +
					", category=" + category +
					", startDate='" + startDate + '\'' +
					", endDate='" + endDate + '\'' +
					", extendedData=" + extendedData +
					", poiId='" + poiId + '\'' +
					'}';
		}
	}

}
