package app.model.offer;

import airport.model.RealmIntegerEntity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.x2_2;

import java.util.Objects;

/**
 * Realm model for one outlet. Every read goes through the x2_2 accessor methods, not the fields,
 * because a Realm-managed instance is a proxy subclass that overrides those accessors.
 */
public class OutletEntity extends RealmObject implements x2_2 {

    private int id;
    private String directions;
    private RealmList<RealmIntegerEntity> offers;
    private String terminalId;
    private String airportCode;
    private String portLocationId;
    private String openingHours;
    private boolean isActive;
    private String name;
    private String closestGate;

    /**
     * The getClass() test means a managed proxy and an unmanaged OutletEntity are never equal,
     * even when all ten values match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OutletEntity that = (OutletEntity) o;
        return a() == that.a() &&
                s() == that.s() &&
                Objects.equals(N4(), that.N4()) &&
                Objects.equals(g6(), that.g6()) &&
                Objects.equals(E(), that.E()) &&
                Objects.equals(V(), that.V()) &&
                Objects.equals(x(), that.x()) &&
                Objects.equals(t0(), that.t0()) &&
                Objects.equals(d(), that.d()) &&
                Objects.equals(z4(), that.z4());
    }

    /**
     * Uses the same ten values as equals, so equal objects hash alike. Every field is mutable, so
     * changing one while the object sits in a HashSet or HashMap key loses it there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(a(), N4(), g6(), E(), V(), x(), t0(), s(), d(), z4());
    }

    /**
     * Only a proxy instance gets its object context injected. A plain new OutletEntity keeps its
     * values in the fields below.
     */
    public OutletEntity() {
        if(this instanceof RealmObjectProxy) ((RealmObjectProxy)this).realm$injectObjectContext();
    }

    @Override
    public void A6(String directions) {
        this.directions = directions;
    }

    @Override
    public void C(String portLocationId) {
        this.portLocationId = portLocationId;
    }

    @Override
    public String E() {
        return terminalId;
    }

    @Override
    public void J(String openingHours) {
        this.openingHours = openingHours;
    }

    @Override
    public String N4() {
        return directions;
    }

    /**
     * Stores the given list reference as is, with no copy or element check.
     */
    @Override
    public void Q0(RealmList offers) {
        this.offers = offers;
    }

    @Override
    public void R(String airportCode) {
        this.airportCode = airportCode;
    }

    @Override
    public String V() {
        return airportCode;
    }

    @Override
    public void W0(String closestGate) {
        this.closestGate = closestGate;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    /**
     * The public getters and setters delegate to the interface accessors so that a managed proxy
     * serves the value.
     */
    public String getAirportCode() {
        return V();
    }

    public String getClosestGate() {
        return z4();
    }

    public String getDirections() {
        return N4();
    }

    public int getId() {
        return a();
    }

    public String getName() {
        return d();
    }

    public RealmList<RealmIntegerEntity> getOffers() {
        return g6();
    }

    public String getOpeningHours() {
        return t0();
    }

    public String getPortLocationId() {
        return x();
    }

    public String getTerminalId() {
        return E();
    }

    public boolean isActive() {
        return s();
    }

    public void setActive(boolean active) {
        z(active);
    }

    public void setAirportCode(String airportCode) {
        R(airportCode);
    }

    public void setClosestGate(String closestGate) {
        W0(closestGate);
    }

    public void setDirections(String directions) {
        A6(directions);
    }

    public void setId(int id) {
        p(id);
    }

    public void setName(String name) {
        b(name);
    }

    public void setOffers(RealmList<RealmIntegerEntity> offers) {
        Q0(offers);
    }

    public void setOpeningHours(String openingHours) {
        J(openingHours);
    }

    public void setPortLocationId(String portLocationId) {
        C(portLocationId);
    }

    public void setTerminalId(String terminalId) {
        v(terminalId);
    }

    @Override
    public void p(int id) {
        this.id = id;
    }

    @Override
    public boolean s() {
        return isActive;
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
    public void z(boolean active) {
        isActive = active;
    }

    @Override
    public int a() {
        return id;
    }

    @Override
    public String t0() {
        return openingHours;
    }

    @Override
    public String d() {
        return name;
    }

    @Override
    public RealmList g6() {
        return offers;
    }

    @Override
    public String z4() {
        return closestGate;
    }

    /**
     * Null strings print as 'null', and offers prints through the list's own toString.
     */
    @Override
    public String toString() {
        return "OutletEntity{" +
                "id=" + a() +
                ", directions='" + N4() + '\'' +
                ", offers=" + g6() +
                ", terminalId='" + E() + '\'' +
                ", airportCode='" + V() + '\'' +
                ", portLocationId='" + x() + '\'' +
                ", openingHours='" + t0() + '\'' +
                ", isActive=" + s() +
                ", name='" + d() + '\'' +
                ", closestGate='" + z4() + '\'' +
                '}';
    }
}
