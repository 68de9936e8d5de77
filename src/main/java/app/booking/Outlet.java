/*
 * A value describing an outlet: its id, opening hours, directions, terminal, airport code, name,
 * closest gate, port location id, the ids of its offers and an active flag. The constructor is
 * package-private, so outside app.booking outlets come from OutletBuilder, via newBuilder() for a
 * fresh one or toBuilder()/builderFrom() to copy one and change values. equals, hashCode and
 * toString cover all ten fields.
 */
package app.booking;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public class Outlet {

	/**
	 * The fields are not final, but nothing in the class assigns them after the constructor, so a
	 * change means building a new instance.
	 */
	private int id;
	private String openingHours;
	private String outletDirections;
	/**
	 * The list is stored by reference from the builder. equals compares it by contents and order,
	 * so [1, 2] and [2, 1] make outlets unequal.
	 */
	private List<Integer> offerIds;
	private String terminalId;
	private String airportCode;
	private boolean active;
	private String name;
	private String closestGate;
	private String portLocationId;

	/**
	 * Parameters are in the same order as the fields, and OutletBuilder.build passes them that
	 * way.
	 */
	Outlet(
			int id,
			String openingHours,
			String outletDirections,
			List<Integer> offerIds,
			String terminalId,
			String airportCode,
			boolean active,
			String name,
			String closestGate,
			String portLocationId) {
		this.id = id;
		this.openingHours = openingHours;
		this.outletDirections = outletDirections;
		this.offerIds = offerIds;
		this.terminalId = terminalId;
		this.airportCode = airportCode;
		this.active = active;
		this.name = name;
		this.closestGate = closestGate;
		this.portLocationId = portLocationId;
	}

	public static OutletBuilder builderFrom(Outlet outlet) {
		// Copies all ten fields into a new builder; offerIds is passed by reference, so the
		// builder and every outlet it builds share that list.
		return new OutletBuilder()
				.setId(outlet.id)
				.setOpeningHours(outlet.openingHours)
				.setOutletDirections(outlet.outletDirections)
				.setOfferIds(outlet.offerIds)
				.setTerminalId(outlet.terminalId)
				.setAirportCode(outlet.airportCode)
				.setActive(outlet.active)
				.setName(outlet.name)
				.setClosestGate(outlet.closestGate)
				.setPortLocationId(outlet.portLocationId);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Outlet outlet = (Outlet) o;
		// The primitives are compared first with ==, then the nullable fields with Objects.equals,
		// so two null values count as equal.
		return id == outlet.id &&
				active == outlet.active &&
				Objects.equals(openingHours, outlet.openingHours) &&
				Objects.equals(outletDirections, outlet.outletDirections) &&
				Objects.equals(offerIds, outlet.offerIds) &&
				Objects.equals(terminalId, outlet.terminalId) &&
				Objects.equals(airportCode, outlet.airportCode) &&
				Objects.equals(name, outlet.name) &&
				Objects.equals(closestGate, outlet.closestGate) &&
				Objects.equals(portLocationId, outlet.portLocationId);
	}

	@Override
	public int hashCode() {
		// Hashes the same ten fields that equals compares, so equal outlets hash alike.
		return Objects.hash(id, openingHours, outletDirections, offerIds, terminalId, airportCode, active, name, closestGate, portLocationId);
	}

	/**
	 * The public starting point for building an outlet from scratch, since OutletBuilder's
	 * constructor is package-private.
	 */
	public static OutletBuilder newBuilder() {
		return new OutletBuilder();
	}

	public String getAirportCode() {
		return airportCode;
	}

	public String getClosestGate() {
		return closestGate;
	}

	public int getId() {
		// OfferOutlet.getOutletId forwards this value.
		return id;
	}

	public String getName() {
		return name;
	}

	public List<Integer> getOfferIds() {
		return offerIds;
	}

	public String getOpeningHours() {
		return openingHours;
	}

	public String getOutletDirections() {
		return outletDirections;
	}

	public String getPortLocationId() {
		return portLocationId;
	}

	public String getTerminalId() {
		// OfferOutlet.getTerminalId forwards this value.
		return terminalId;
	}

	public boolean isActive() {
		return active;
	}

	public OutletBuilder toBuilder() {
		// The instance form of builderFrom, returning a builder preloaded with this outlet's
		// values.
		return builderFrom(this);
	}

	@NonNull
	@Override
	public String toString() {
		// The active flag prints under the key "isActive", like Offer's toString.
		return "Outlet{" +
				"id=" + id +
				", openingHours='" + openingHours + '\'' +
				", outletDirections='" + outletDirections + '\'' +
				", offerIds=" + offerIds +
				", terminalId='" + terminalId + '\'' +
				", airportCode='" + airportCode + '\'' +
				", isActive=" + active +
				", name='" + name + '\'' +
				", closestGate='" + closestGate + '\'' +
				", portLocationId='" + portLocationId + '\'' +
				'}';
	}

	/**
	 * A mutable builder whose unset fields keep Java defaults: id 0, active false, and every
	 * object field null. Each build() makes a new Outlet from the current values, so one builder
	 * can produce several outlets.
	 */
	public static class OutletBuilder {

		private int id;
		private String openingHours;
		private String outletDirections;
		private List<Integer> offerIds;
		private String terminalId;
		private String airportCode;
		private boolean active;
		private String name;
		private String closestGate;
		private String portLocationId;

		OutletBuilder() {
		}

		public Outlet build() {
			// The argument order matches Outlet's constructor exactly, from id first to
			// portLocationId last.
			return new Outlet(id,
					openingHours,
					outletDirections,
					offerIds,
					terminalId,
					airportCode,
					active,
					name,
					closestGate,
					portLocationId);
		}

		public OutletBuilder setId(int id) {
			// Each setter returns this for chaining; a second call to the same setter overwrites
			// the first.
			this.id = id;
			return this;
		}

		public OutletBuilder setOpeningHours(String openingHours) {
			this.openingHours = openingHours;
			return this;
		}

		public OutletBuilder setOutletDirections(String outletDirections) {
			this.outletDirections = outletDirections;
			return this;
		}

		public OutletBuilder setOfferIds(List<Integer> offerIds) {
			this.offerIds = offerIds;
			return this;
		}

		public OutletBuilder setTerminalId(String terminalId) {
			this.terminalId = terminalId;
			return this;
		}

		public OutletBuilder setAirportCode(String airportCode) {
			this.airportCode = airportCode;
			return this;
		}

		public OutletBuilder setActive(boolean active) {
			this.active = active;
			return this;
		}

		public OutletBuilder setName(String name) {
			this.name = name;
			return this;
		}

		public OutletBuilder setClosestGate(String closestGate) {
			this.closestGate = closestGate;
			return this;
		}

		public OutletBuilder setPortLocationId(String portLocationId) {
			this.portLocationId = portLocationId;
			return this;
		}

		@NonNull
		@Override
		public String toString() {
			// Lets a builder's state be logged before build() is called.
			return "OutletBuilder{" +
					"id=" + id +
					", openingHours='" + openingHours + '\'' +
					", outletDirections='" + outletDirections + '\'' +
					", offerIds=" + offerIds +
					", terminalId='" + terminalId + '\'' +
					", airportCode='" + airportCode + '\'' +
					", isActive=" + active +
					", name='" + name + '\'' +
					", closestGate='" + closestGate + '\'' +
					", portLocationId='" + portLocationId + '\'' +
					'}';
		}
	}

}
