/*
 * Holds one airport terminal as a Realm object. It has eight strings, two boolean flags, a list of
 * Tip objects and two FlightTime objects for arrival and departure. Every public getter and setter
 * delegates to a realmGet$ or realmSet$ method. On a plain instance those methods read and write
 * the fields, and a proxy subclass can override them. equals, hashCode and toString all cover the
 * same twelve values through those accessors, so a field added here must be added to all three to
 * keep them consistent.
 */
package airport.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.airport_model_TerminalEntityRealmProxyInterface;

import java.util.Objects;

public class TerminalEntity extends RealmObject implements airport_model_TerminalEntityRealmProxyInterface {
    private String name;
    private String terminalCode;
    private String terminalId;
    private String portLocationId;
    private String airportCode;
    /**
     * Both flags start as false on a new object until their setters are called.
     */
    private boolean hasActiveLounges;
    private boolean hasOffers;
    private String heroImage;
    /**
     * With the no-argument constructor, tips, arrival and departure stay null until set.
     * Objects.equals, Objects.hash and the string concatenation in toString all accept null, so an
     * empty object can still be compared, hashed and printed.
     */
    private RealmList<Tip> tips;
    /**
     * Arrival and departure are separate FlightTime objects, so comparing terminals also runs
     * FlightTime.equals on both.
     */
    private FlightTime arrival;
    private FlightTime departure;
    private String grabCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TerminalEntity that = (TerminalEntity) o;
        // The two booleans are checked first with == and short-circuit before any string or nested
        // comparison. A difference in any one of the twelve values makes the result false,
        // including a difference in the tips list or either FlightTime.
        return realmGet$hasActiveLounges() == that.realmGet$hasActiveLounges() && realmGet$hasOffers() == that.realmGet$hasOffers() &&
                Objects.equals(realmGet$name(), that.realmGet$name()) &&
                Objects.equals(realmGet$terminalCode(), that.realmGet$terminalCode()) &&
                Objects.equals(realmGet$terminalId(), that.realmGet$terminalId()) &&
                Objects.equals(realmGet$portLocationId(), that.realmGet$portLocationId()) &&
                Objects.equals(realmGet$airportCode(), that.realmGet$airportCode()) &&
                Objects.equals(realmGet$heroImage(), that.realmGet$heroImage()) &&
                Objects.equals(realmGet$tips(), that.realmGet$tips()) &&
                Objects.equals(realmGet$arrival(), that.realmGet$arrival()) &&
                Objects.equals(realmGet$departure(), that.realmGet$departure()) &&
                Objects.equals(realmGet$grabCode(), that.realmGet$grabCode());
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve values that equals compares, with the booleans autoboxed. If a
        // value is changed in one method but not the other, equal terminals can land in different
        // hash buckets.
        return Objects.hash(realmGet$name(), realmGet$terminalCode(), realmGet$terminalId(), realmGet$portLocationId(), realmGet$airportCode(), realmGet$hasActiveLounges(), realmGet$hasOffers(), realmGet$heroImage(), realmGet$tips(), realmGet$arrival(), realmGet$departure(), realmGet$grabCode());
    }

    public TerminalEntity() {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$name() {
        return name;
    }
    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$terminalCode() {
        return terminalCode;
    }
    @Override
    public void realmSet$terminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    @Override
    public String realmGet$terminalId() {
        return terminalId;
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
    public void realmSet$portLocationId(String portLocationId) {
        this.portLocationId = portLocationId;
    }

    @Override
    public String realmGet$airportCode() {
        return airportCode;
    }
    @Override
    public void realmSet$airportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    @Override
    public boolean realmGet$hasActiveLounges() {
        return hasActiveLounges;
    }
    @Override
    public void realmSet$hasActiveLounges(boolean hasActiveLounges) {
        this.hasActiveLounges = hasActiveLounges;
    }

    @Override
    public boolean realmGet$hasOffers() {
        return hasOffers;
    }
    @Override
    public void realmSet$hasOffers(boolean hasOffers) {
        this.hasOffers = hasOffers;
    }

    @Override
    public String realmGet$heroImage() {
        return heroImage;
    }
    @Override
    public void realmSet$heroImage(String heroImage) {
        this.heroImage = heroImage;
    }

    @Override
    public RealmList realmGet$tips() {
        return tips;
    }
    @Override
    public void realmSet$tips(RealmList tips) {
        this.tips = tips;
    }

    @Override
    public FlightTime realmGet$arrival() {
        return arrival;
    }
    @Override
    public void realmSet$arrival(FlightTime arrival) {
        this.arrival = arrival;
    }

    @Override
    public FlightTime realmGet$departure() {
        return departure;
    }
    @Override
    public void realmSet$departure(FlightTime departure) {
        this.departure = departure;
    }

    @Override
    public String realmGet$grabCode() {
        return grabCode;
    }
    @Override
    public void realmSet$grabCode(String grabCode) {
        this.grabCode = grabCode;
    }

    @Override
    public String toString() {
        // Nested tips, arrival and departure are printed through their own toString, and a null
        // one prints as null. String values are wrapped in single quotes and booleans are not.
        return "TerminalEntity{" +
                "name='" + realmGet$name() + '\'' +
                ", terminalCode='" + realmGet$terminalCode() + '\'' +
                ", terminalId='" + realmGet$terminalId() + '\'' +
                ", portLocationId='" + realmGet$portLocationId() + '\'' +
                ", airportCode='" + realmGet$airportCode() + '\'' +
                ", hasActiveLounges=" + realmGet$hasActiveLounges() +
                ", hasOffers=" + realmGet$hasOffers() +
                ", heroImage='" + realmGet$heroImage() + '\'' +
                ", tips=" + realmGet$tips() +
                ", arrival=" + realmGet$arrival() +
                ", departure=" + realmGet$departure() +
                ", grabCode='" + realmGet$grabCode() + '\'' +
                '}';
    }

    public String getName() {
        return realmGet$name();
    }

    public String getTerminalCode() {
        return realmGet$terminalCode();
    }

    public String getTerminalId() {
        return realmGet$terminalId();
    }

    public String getPortLocationId() {
        return realmGet$portLocationId();
    }

    public String getAirportCode() {
        return realmGet$airportCode();
    }

    /**
     * Named without a get prefix; it reads the same stored flag as realmGet$hasActiveLounges.
     */
    public boolean hasActiveLounges() {
        return realmGet$hasActiveLounges();
    }

    public boolean hasOffers() {
        return realmGet$hasOffers();
    }

    public String getHeroImage() {
        return realmGet$heroImage();
    }

    public RealmList<Tip> getTips() {
        return realmGet$tips();
    }

    public FlightTime getArrival() {
        return realmGet$arrival();
    }

    public FlightTime getDeparture() {
        return realmGet$departure();
    }

    public String getGrabCode() {
        return realmGet$grabCode();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setTerminalCode(String terminalCode) {
        realmSet$terminalCode(terminalCode);
    }

    public void setTerminalId(String terminalId) {
        realmSet$terminalId(terminalId);
    }

    public void setPortLocationId(String portLocationId) {
        realmSet$portLocationId(portLocationId);
    }

    public void setAirportCode(String airportCode) {
        realmSet$airportCode(airportCode);
    }

    public void setHasActiveLounges(boolean hasActiveLounges) {
        realmSet$hasActiveLounges(hasActiveLounges);
    }

    public void setHasOffers(boolean hasOffers) {
        realmSet$hasOffers(hasOffers);
    }

    public void setHeroImage(String heroImage) {
        realmSet$heroImage(heroImage);
    }

    public void setTips(RealmList<Tip> tips) {
        realmSet$tips(tips);
    }

    public void setArrival(FlightTime arrival) {
        realmSet$arrival(arrival);
    }

    public void setDeparture(FlightTime departure) {
        realmSet$departure(departure);
    }

    public void setGrabCode(String grabCode) {
        realmSet$grabCode(grabCode);
    }
}
