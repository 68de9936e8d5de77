package airport.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.f2_2;

import java.util.Objects;

/**
 * Realm entity for one terminal. Plain fields back the overridden accessors, and every public
 * getter and setter delegates to those accessors. Reading the fields directly would bypass any
 * override in a subclass.
 */
public class TerminalEntity extends RealmObject implements f2_2 {
    private String name;
    private String terminalCode;
    private String terminalId;
    private String portLocationId;
    private String airportCode;
    private boolean hasActiveLounges;
    private boolean hasOffers;
    private String heroImage;
    private RealmList<Tip> tips;
    private FlightTime arrival;
    private FlightTime departure;
    private String grabCode;

    /**
     * A subclass instance never equals a plain instance because of the exact getClass() check,
     * even when every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TerminalEntity that = (TerminalEntity) o;
        // Booleans are compared with ==. All other fields use Objects.equals, so two nulls count
        // as equal.
        return T() == that.T() && M() == that.M() &&
                Objects.equals(d(), that.d()) &&
                Objects.equals(O6(), that.O6()) &&
                Objects.equals(E(), that.E()) &&
                Objects.equals(x(), that.x()) &&
                Objects.equals(V(), that.V()) &&
                Objects.equals(k0(), that.k0()) &&
                Objects.equals(D1(), that.D1()) &&
                Objects.equals(s6(), that.s6()) &&
                Objects.equals(K5(), that.K5()) &&
                Objects.equals(Y(), that.Y());
    }

    /**
     * Uses the same twelve values as equals, so equal objects hash alike. The fields are mutable,
     * so changing one after insertion into a hash-based collection breaks lookup.
     */
    @Override
    public int hashCode() {
        return Objects.hash(d(), O6(), E(), x(), V(), T(), M(), k0(), D1(), s6(), K5(), Y());
    }

    /**
     * Context injection runs only when this is a proxy instance. A plain new TerminalEntity()
     * skips it.
     */
    public TerminalEntity() {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessor pairs follow. Each getter/setter pair reads or writes exactly one field.
     */
    @Override
    public String d() {
        return name;
    }
    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public String O6() {
        return terminalCode;
    }
    @Override
    public void G1(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    @Override
    public String E() {
        return terminalId;
    }
    @Override
    public void v(String terminalId) {
        this.terminalId = terminalId;
    }

    @Override
    public String x() {
        return portLocationId;
    }
    @Override
    public void C(String portLocationId) {
        this.portLocationId = portLocationId;
    }

    @Override
    public String V() {
        return airportCode;
    }
    @Override
    public void R(String airportCode) {
        this.airportCode = airportCode;
    }

    @Override
    public boolean T() {
        return hasActiveLounges;
    }
    @Override
    public void Z(boolean hasActiveLounges) {
        this.hasActiveLounges = hasActiveLounges;
    }

    @Override
    public boolean M() {
        return hasOffers;
    }
    @Override
    public void S(boolean hasOffers) {
        this.hasOffers = hasOffers;
    }

    @Override
    public String k0() {
        return heroImage;
    }
    @Override
    public void I0(String heroImage) {
        this.heroImage = heroImage;
    }

    @Override
    public RealmList D1() {
        return tips;
    }
    @Override
    public void m5(RealmList tips) {
        this.tips = tips;
    }

    @Override
    public FlightTime s6() {
        return arrival;
    }
    @Override
    public void K3(FlightTime arrival) {
        this.arrival = arrival;
    }

    @Override
    public FlightTime K5() {
        return departure;
    }
    @Override
    public void y1(FlightTime departure) {
        this.departure = departure;
    }

    @Override
    public String Y() {
        return grabCode;
    }
    @Override
    public void q0(String grabCode) {
        this.grabCode = grabCode;
    }

    /**
     * Goes through the accessors, so a subclass override is printed rather than the raw field.
     * Tips, arrival and departure rely on their own toString.
     */
    @Override
    public String toString() {
        return "TerminalEntity{" +
                "name='" + d() + '\'' +
                ", terminalCode='" + O6() + '\'' +
                ", terminalId='" + E() + '\'' +
                ", portLocationId='" + x() + '\'' +
                ", airportCode='" + V() + '\'' +
                ", hasActiveLounges=" + T() +
                ", hasOffers=" + M() +
                ", heroImage='" + k0() + '\'' +
                ", tips=" + D1() +
                ", arrival=" + s6() +
                ", departure=" + K5() +
                ", grabCode='" + Y() + '\'' +
                '}';
    }

    /**
     * Public getters delegate to the accessors rather than fields, keeping any override in effect.
     */
    public String getName() {
        return d();
    }

    public String getTerminalCode() {
        return O6();
    }

    public String getTerminalId() {
        return E();
    }

    public String getPortLocationId() {
        return x();
    }

    public String getAirportCode() {
        return V();
    }

    public boolean hasActiveLounges() {
        return T();
    }

    public boolean hasOffers() {
        return M();
    }

    public String getHeroImage() {
        return k0();
    }

    public RealmList<Tip> getTips() {
        return D1();
    }

    public FlightTime getArrival() {
        return s6();
    }

    public FlightTime getDeparture() {
        return K5();
    }

    public String getGrabCode() {
        return Y();
    }

    public void setName(String name) {
        b(name);
    }

    public void setTerminalCode(String terminalCode) {
        G1(terminalCode);
    }

    public void setTerminalId(String terminalId) {
        v(terminalId);
    }

    public void setPortLocationId(String portLocationId) {
        C(portLocationId);
    }

    public void setAirportCode(String airportCode) {
        R(airportCode);
    }

    public void setHasActiveLounges(boolean hasActiveLounges) {
        Z(hasActiveLounges);
    }

    public void setHasOffers(boolean hasOffers) {
        S(hasOffers);
    }

    public void setHeroImage(String heroImage) {
        I0(heroImage);
    }

    public void setTips(RealmList<Tip> tips) {
        m5(tips);
    }

    public void setArrival(FlightTime arrival) {
        K3(arrival);
    }

    public void setDeparture(FlightTime departure) {
        y1(departure);
    }

    public void setGrabCode(String grabCode) {
        q0(grabCode);
    }
}
