/*
 * Holds one outlet record as a Realm object: an int id, text fields for location, gate, hours and
 * directions, an active flag, and a list of RealmIntegerEntity offer references. The public
 * getters and setters forward to the realmGet$/realmSet$ pairs. equals, hashCode and toString also
 * read through those pairs, so they see a managed proxy's overridden accessors. The constructor
 * does something only when the instance is itself a proxy.
 */
package app.model.offer;

import airport.model.RealmIntegerEntity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_model_offer_OutletEntityRealmProxyInterface;

import java.util.Objects;

/**
 * Realm model for one outlet. Every read goes through the realmGet$ and realmSet$ accessor methods, not the fields,
 * because a Realm-managed instance is a proxy subclass that overrides those accessors.
 */
public class OutletEntity extends RealmObject implements app_model_offer_OutletEntityRealmProxyInterface {

    /**
     * Compared and hashed like every other field, so equals does not treat the id alone as a key.
     */
    private int id;
    private String directions;
    /**
     * References offers through RealmIntegerEntity items; equals compares the whole list through
     * the list's own equals.
     */
    private RealmList<RealmIntegerEntity> offers;
    private String terminalId;
    private String airportCode;
    private String portLocationId;
    private String openingHours;
    private boolean isActive;
    private String name;
    private String closestGate;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an object whose runtime class is a subclass
        // never equals an object of a different runtime class, even when every value matches.
        if (o == null || getClass() != o.getClass()) return false;
        OutletEntity that = (OutletEntity) o;
        // All ten fields take part: id and isActive compare by value, and the rest go through
        // Objects.equals, so two nulls count as equal.
        return realmGet$id() == that.realmGet$id() &&
                realmGet$isActive() == that.realmGet$isActive() &&
                Objects.equals(realmGet$directions(), that.realmGet$directions()) &&
                Objects.equals(realmGet$offers(), that.realmGet$offers()) &&
                Objects.equals(realmGet$terminalId(), that.realmGet$terminalId()) &&
                Objects.equals(realmGet$airportCode(), that.realmGet$airportCode()) &&
                Objects.equals(realmGet$portLocationId(), that.realmGet$portLocationId()) &&
                Objects.equals(realmGet$openingHours(), that.realmGet$openingHours()) &&
                Objects.equals(realmGet$name(), that.realmGet$name()) &&
                Objects.equals(realmGet$closestGate(), that.realmGet$closestGate());
    }

    @Override
    public int hashCode() {
        // Hashes the same ten values that equals compares, so equal outlets give equal hash codes;
        // any setter call changes the hash, so an instance held in a HashSet or used as a map key
        // must not be modified.
        return Objects.hash(realmGet$id(), realmGet$directions(), realmGet$offers(), realmGet$terminalId(), realmGet$airportCode(), realmGet$portLocationId(), realmGet$openingHours(), realmGet$isActive(), realmGet$name(), realmGet$closestGate());
    }

    public OutletEntity() {
        // For a plain new OutletEntity() the instanceof check is false and nothing runs; only a
        // proxy subclass gets its object context injected here, before any accessor is used.
        if(this instanceof RealmObjectProxy) ((RealmObjectProxy)this).realm$injectObjectContext();
    }

    @Override
    public void realmSet$directions(String directions) {
        this.directions = directions;
    }

    @Override
    public void realmSet$portLocationId(String portLocationId) {
        this.portLocationId = portLocationId;
    }

    @Override
    public String realmGet$terminalId() {
        return terminalId;
    }

    @Override
    public void realmSet$openingHours(String openingHours) {
        this.openingHours = openingHours;
    }

    @Override
    public String realmGet$directions() {
        return directions;
    }

    /**
     * Takes a raw RealmList, so the element type is not checked when the list is stored in the
     * typed field.
     */
    @Override
    public void realmSet$offers(RealmList offers) {
        this.offers = offers;
    }

    @Override
    public void realmSet$airportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    @Override
    public String realmGet$airportCode() {
        return airportCode;
    }

    @Override
    public void realmSet$closestGate(String closestGate) {
        this.closestGate = closestGate;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    public String getAirportCode() {
        return realmGet$airportCode();
    }

    public String getClosestGate() {
        return realmGet$closestGate();
    }

    public String getDirections() {
        return realmGet$directions();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public RealmList<RealmIntegerEntity> getOffers() {
        return realmGet$offers();
    }

    public String getOpeningHours() {
        return realmGet$openingHours();
    }

    public String getPortLocationId() {
        return realmGet$portLocationId();
    }

    public String getTerminalId() {
        return realmGet$terminalId();
    }

    /**
     * The boolean getter uses the is-prefix on the isActive field, and setActive is its matching
     * setter.
     */
    public boolean isActive() {
        return realmGet$isActive();
    }

    public void setActive(boolean active) {
        realmSet$isActive(active);
    }

    public void setAirportCode(String airportCode) {
        realmSet$airportCode(airportCode);
    }

    public void setClosestGate(String closestGate) {
        realmSet$closestGate(closestGate);
    }

    public void setDirections(String directions) {
        realmSet$directions(directions);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setOffers(RealmList<RealmIntegerEntity> offers) {
        realmSet$offers(offers);
    }

    public void setOpeningHours(String openingHours) {
        realmSet$openingHours(openingHours);
    }

    public void setPortLocationId(String portLocationId) {
        realmSet$portLocationId(portLocationId);
    }

    public void setTerminalId(String terminalId) {
        realmSet$terminalId(terminalId);
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public void realmSet$terminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    @Override
    public String realmGet$portLocationId() {
        return portLocationId;
    }

    @Override
    public void realmSet$isActive(boolean active) {
        isActive = active;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$openingHours() {
        return openingHours;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList realmGet$offers() {
        return offers;
    }

    @Override
    public String realmGet$closestGate() {
        return closestGate;
    }

    @Override
    public String toString() {
        // String fields appear in single quotes, so a null one prints as 'null'; the offers list
        // is printed with its own toString.
        return "OutletEntity{" +
                "id=" + realmGet$id() +
                ", directions='" + realmGet$directions() + '\'' +
                ", offers=" + realmGet$offers() +
                ", terminalId='" + realmGet$terminalId() + '\'' +
                ", airportCode='" + realmGet$airportCode() + '\'' +
                ", portLocationId='" + realmGet$portLocationId() + '\'' +
                ", openingHours='" + realmGet$openingHours() + '\'' +
                ", isActive=" + realmGet$isActive() +
                ", name='" + realmGet$name() + '\'' +
                ", closestGate='" + realmGet$closestGate() + '\'' +
                '}';
    }
}
