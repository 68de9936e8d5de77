/*
 * Groups an airport, a terminal and a list of lounges exactly as passed in.
 */
package app.inventory;

import java.util.List;

public class AirportTerminalResult {
    private Airport airport;
    private Terminal terminal;
    private List<Lounge> links;

    public AirportTerminalResult(Airport airport, Terminal terminal, List<Lounge> links) {
        this.airport = airport;
        this.terminal = terminal;
        this.links = links;
    }

    public Airport getAirport() {
        return this.airport;
    }

    public List<Lounge> getLinks() {
        return this.links;
    }

    public Terminal getTerminal() {
        return this.terminal;
    }

    /**
     * Dereferences terminal, so it throws NullPointerException when the result holds a null
     * terminal.
     */
    public String getTerminalName() {
        return this.terminal.getName();
    }
}
