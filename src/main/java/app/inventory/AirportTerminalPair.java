/*
 * Immutable pairing of an Airport and a Terminal used as a value: equals and hashCode delegate to
 * both members through Objects, so either may be null and two pairs match only when both members
 * are equal.
 */
package app.inventory;

import java.util.Objects;

public class AirportTerminalPair {
    private final Airport airport;
    private final Terminal terminal;

    public AirportTerminalPair(Airport airport, Terminal terminal) {
        this.airport = airport;
        this.terminal = terminal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AirportTerminalPair that = (AirportTerminalPair) o;
        return Objects.equals(airport, that.airport) &&
                Objects.equals(terminal, that.terminal);
    }

    @Override
    public int hashCode() {
        return Objects.hash(airport, terminal);
    }

    public Airport getAirport() {
        return this.airport;
    }

    public Terminal getTerminal() {
        return this.terminal;
    }
}
