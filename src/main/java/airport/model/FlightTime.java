/*
 * Stores a time, a time zone, a code and a list of NamedValueEntity entries as a Realm object, and
 * converts to and from the TerminalTimes DTO. fromDto builds a new object from a DTO, and toDto
 * builds a fresh DTO from the stored values. Every read in equals, hashCode and toDto goes through
 * the realmGet$ accessors. A proxy subclass can override those accessors, so comparisons and
 * conversions see the same values whether the object is plain or proxy-backed.
 */
package airport.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.airport_model_FlightTimeRealmProxyInterface;

import java.util.Objects;

import app.inventory.TerminalTimes;
import functional.Lists;
import database.ListMapper;

public class FlightTime extends RealmObject implements airport_model_FlightTimeRealmProxyInterface {
    private String time;
    private String timeZone;
    private RealmList<NamedValueEntity> entries;
    private String code;

    /**
     * A null DTO gives null rather than an empty object. The DTO's name becomes time, its label
     * becomes timeZone and its summary becomes code. Each entry is converted with
     * NamedValueEntity::fromModel through Lists.transform2, then wrapped in a RealmList by
     * ListMapper.
     */
    public static FlightTime fromDto(TerminalTimes terminalTimes) {
        if (terminalTimes == null)
            return null;
        FlightTime flightTime = new FlightTime();
        flightTime.setTime(terminalTimes.getName());
        flightTime.setTimeZone(terminalTimes.getLabel());
        flightTime.setEntries(ListMapper.toRealmList(
                Lists.transform2(terminalTimes.getEntries(),
                        NamedValueEntity::fromModel)));
        flightTime.setCode(terminalTimes.getSummary());
        return flightTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FlightTime that = (FlightTime) o;
        // All four stored values must match, including the entries list, so two times that differ
        // only in one entry are unequal.
        return Objects.equals(realmGet$time(), that.realmGet$time()) &&
                Objects.equals(realmGet$timeZone(), that.realmGet$timeZone()) &&
                Objects.equals(realmGet$entries(), that.realmGet$entries()) &&
                Objects.equals(realmGet$code(), that.realmGet$code());
    }

    /**
     * The arguments are passed by position in the order time, timeZone, entries, code, so this
     * order must stay in step with the TerminalTimes constructor's parameters.
     */
    public TerminalTimes toDto() {
        return new TerminalTimes(realmGet$time(), realmGet$timeZone(),
                Lists.transform2(realmGet$entries(), NamedValueEntity::toModel),
                realmGet$code());
    }

    @Override
    public int hashCode() {
        // Hashes the same four values that equals compares, so equal objects give equal hashes in
        // sets and maps.
        return Objects.hash(realmGet$time(), realmGet$timeZone(), realmGet$entries(), realmGet$code());
    }

    public FlightTime() {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$time() {
        return time;
    }
    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public String realmGet$timeZone() {
        return timeZone;
    }
    @Override
    public void realmSet$timeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public RealmList realmGet$entries() {
        return entries;
    }
    /**
     * Kept private, so outside code sets entries only through fromDto or the realmSet$entries
     * interface method.
     */
    private void setEntries(RealmList<NamedValueEntity> entries) {
        realmSet$entries(entries);
    }
    @Override
    public void realmSet$entries(RealmList entries) {
        this.entries = entries;
    }

    @Override
    public String realmGet$code() {
        return code;
    }
    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    public void setTimeZone(String timeZone) {
        realmSet$timeZone(timeZone);
    }

    public void setCode(String code) {
        realmSet$code(code);
    }
}
