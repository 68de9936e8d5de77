/*
 * Immutable holder for two booleans that are fixed at construction and read back through their
 * getters.
 */
package com.rallazo.app.ui.more;

public final class PairOfFlags {
    private final boolean firstFlag;
    private final boolean secondFlag;

    public PairOfFlags(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public final boolean getFirstFlag() {
        return firstFlag;
    }

    public final boolean getSecondFlag() {
        return secondFlag;
    }
}
