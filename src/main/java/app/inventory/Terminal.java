/*
 * Holds one terminal's identifiers, name and code, flags, image, tips, arrival and departure times
 * and a code string, built through TerminalBuilder. Unlike Airport, build() checks nothing, so any
 * field may be null. After construction only the two flags change, through setHasActiveLounges and
 * setHasOffers. Because equals and hashCode include them, flipping a flag changes the terminal's
 * equality and hash.
 */
package app.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Terminal {
    private String terminalId;
    private String portLocationId;
    private String airportCode;
    private String name;
    private String terminalCode;
    private boolean hasActiveLounges;
    private boolean hasOffers;
    private String heroImage;
    /**
     * Shares the builder's list by reference, and getTips returns that same list.
     */
    private List<String> tips;
    /**
     * Compared by value in equals through TerminalTimes.equals; either may be null.
     */
    private TerminalTimes arrival;
    private TerminalTimes departure;
    private String grabCode;

    /**
     * Private, so TerminalBuilder.build() is the only way to create a Terminal.
     */
    private Terminal(String terminalId, String portLocationId, String airportCode,
                     String name, String terminalCode, boolean hasActiveLounges,
                     boolean hasOffers, String heroImage, List<String> tips,
                     TerminalTimes arrival, TerminalTimes departure, String gcode) {
        this.terminalId = terminalId;
        this.portLocationId = portLocationId;
        this.airportCode = airportCode;
        this.name = name;
        this.terminalCode = terminalCode;
        this.hasActiveLounges = hasActiveLounges;
        this.hasOffers = hasOffers;
        this.heroImage = heroImage;
        this.tips = tips;
        this.arrival = arrival;
        this.departure = departure;
        this.grabCode = gcode;
    }

    /**
     * Compares every field null-safely through Objects.equals, including the mutable flags and the
     * contents of the tips list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Terminal terminal = (Terminal) o;
        return hasActiveLounges == terminal.hasActiveLounges &&
                hasOffers == terminal.hasOffers &&
                Objects.equals(terminalId, terminal.terminalId) &&
                Objects.equals(portLocationId, terminal.portLocationId) &&
                Objects.equals(airportCode, terminal.airportCode) &&
                Objects.equals(name, terminal.name) &&
                Objects.equals(terminalCode, terminal.terminalCode) &&
                Objects.equals(heroImage, terminal.heroImage) &&
                Objects.equals(tips, terminal.tips) &&
                Objects.equals(arrival, terminal.arrival) &&
                Objects.equals(departure, terminal.departure) &&
                Objects.equals(grabCode, terminal.grabCode);
    }

    /**
     * Includes the two mutable flags, so calling a flag setter on a terminal already stored in a
     * HashSet or used as a HashMap key leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(terminalId, portLocationId, airportCode, name, terminalCode,
                hasActiveLounges, hasOffers, heroImage, tips, arrival, departure, grabCode);
    }

    public static class TerminalBuilder {
        private String terminalId;
        private String portLocationId;
        private String airportCode;
        private String name;
        private String terminalCode;
        private boolean hasActiveLounges;
        private boolean hasOffers;
        private String heroImage;
        /**
         * Each builder starts with its own empty ArrayList, but that one list goes to every
         * terminal the builder builds, so adding to one terminal's tips shows up in the others.
         */
        private List<String> tips = new ArrayList<>();
        private TerminalTimes arrival;
        private TerminalTimes departure;
        private String grabCode;

        /**
         * Package-private: outside app.inventory, use Terminal.newBuilder().
         */
        TerminalBuilder() {
        }

        public TerminalBuilder setAirportCode(String airportCode) {
            this.airportCode = airportCode;
            return this;
        }

        public TerminalBuilder setArrival(TerminalTimes arrival) {
            this.arrival = arrival;
            return this;
        }

        /**
         * No required fields: a builder with nothing set yields a terminal with null strings,
         * false flags and the builder's empty tips list.
         */
        public Terminal build() {
            return new Terminal(this.terminalId, this.portLocationId, this.airportCode, this.name, this.terminalCode, this.hasActiveLounges, this.hasOffers, this.heroImage, this.tips, this.arrival, this.departure, this.grabCode);
        }

        public TerminalBuilder setDeparture(TerminalTimes departure) {
            this.departure = departure;
            return this;
        }

        public TerminalBuilder setGrabCode(String grabCode) {
            this.grabCode = grabCode;
            return this;
        }

        public TerminalBuilder setHasActiveLounges(boolean hasActiveLounges) {
            this.hasActiveLounges = hasActiveLounges;
            return this;
        }

        public TerminalBuilder setHasOffers(boolean hasOffers) {
            this.hasOffers = hasOffers;
            return this;
        }

        public TerminalBuilder setHeroImage(String heroImage) {
            this.heroImage = heroImage;
            return this;
        }

        public TerminalBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public TerminalBuilder setPortLocationId(String portLocationId) {
            this.portLocationId = portLocationId;
            return this;
        }

        public TerminalBuilder setTerminalCode(String terminalCode) {
            this.terminalCode = terminalCode;
            return this;
        }

        public TerminalBuilder setTerminalId(String terminalId) {
            this.terminalId = terminalId;
            return this;
        }

        /**
         * Replaces the default list by reference; null is stored as is, and equals and hashCode
         * handle it.
         */
        public TerminalBuilder setTips(List<String> tips) {
            this.tips = tips;
            return this;
        }
    }

    public static TerminalBuilder newBuilder() {
        return new TerminalBuilder();
    }

    public String getAirportCode() {
        return this.airportCode;
    }

    public TerminalTimes getArrival() {
        return this.arrival;
    }

    public TerminalTimes getDeparture() {
        return this.departure;
    }

    public String getGrabCode() {
        return this.grabCode;
    }

    public String getHeroImage() {
        return this.heroImage;
    }

    public String getName() {
        return this.name;
    }

    public String getPortLocationId() {
        return this.portLocationId;
    }

    public String getTerminalCode() {
        return this.terminalCode;
    }

    public String getTerminalId() {
        return this.terminalId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this terminal's
     * equals and hashCode.
     */
    public List<String> getTips() {
        return this.tips;
    }

    public boolean hasActiveLounges() {
        return this.hasActiveLounges;
    }

    public boolean hasOffers() {
        return this.hasOffers;
    }

    /**
     * One of the two mutators on a built terminal; see hashCode for the effect on hashed
     * collections.
     */
    public void setHasActiveLounges(boolean b) {
        this.hasActiveLounges = b;
    }

    public void setHasOffers(boolean b) {
        this.hasOffers = b;
    }

    /**
     * Lists all twelve fields, quoting strings; arrival and departure print through Object's
     * default toString, since TerminalTimes defines none.
     */
    @Override
    public String toString() {
        return "Terminal{" +
                "terminalId='" + terminalId + '\'' +
                ", portLocationId='" + portLocationId + '\'' +
                ", airportCode='" + airportCode + '\'' +
                ", name='" + name + '\'' +
                ", terminalCode='" + terminalCode + '\'' +
                ", hasActiveLounges=" + hasActiveLounges +
                ", hasOffers=" + hasOffers +
                ", heroImage='" + heroImage + '\'' +
                ", tips=" + tips +
                ", arrival=" + arrival +
                ", departure=" + departure +
                ", grabCode='" + grabCode + '\'' +
                '}';
    }
}
