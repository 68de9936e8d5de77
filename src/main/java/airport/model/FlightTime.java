package airport.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.j2_2;

import java.util.Objects;

import app.inventory.TerminalTimes;
import functional.Lists;
import database.ListMapper;

public class FlightTime extends RealmObject implements j2_2 {
    private String time;
    private String timeZone;
    private RealmList<NamedValueEntity> entries;
    private String code;

    /**
     * Null input yields null, so callers must handle a missing FlightTime. Field pairing: name to
     * time, label to timeZone, summary to code. The entries are converted one by one.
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
        return Objects.equals(h3(), that.h3()) &&
                Objects.equals(Y0(), that.Y0()) &&
                Objects.equals(I1(), that.I1()) &&
                Objects.equals(k6(), that.k6());
    }

    /**
     * Reverses fromDto: time, timeZone, entries, code. Changing the pairing in one method without
     * the other breaks round trips.
     */
    public TerminalTimes toDto() {
        return new TerminalTimes(h3(), Y0(),
                Lists.transform2(I1(), NamedValueEntity::toModel),
                k6());
    }

    /**
     * Covers the same four values as equals. Mutating any of them changes the hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(h3(), Y0(), I1(), k6());
    }

    public FlightTime() {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String h3() {
        return time;
    }
    @Override
    public void H5(String time) {
        this.time = time;
    }

    @Override
    public String Y0() {
        return timeZone;
    }
    @Override
    public void z3(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public RealmList I1() {
        return entries;
    }
    /**
     * Private, so callers outside this class set entries only through C6 or fromDto.
     */
    private void setEntries(RealmList<NamedValueEntity> entries) {
        C6(entries);
    }
    @Override
    public void C6(RealmList entries) {
        this.entries = entries;
    }

    @Override
    public String k6() {
        return code;
    }
    @Override
    public void G5(String code) {
        this.code = code;
    }

    public void setTime(String time) {
        H5(time);
    }

    public void setTimeZone(String timeZone) {
        z3(timeZone);
    }

    public void setCode(String code) {
        G5(code);
    }
}
