// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): makes the map screen's first state.
package com.dorvomex.sdk.llprivate;

public interface InitialStateCreator {
}
