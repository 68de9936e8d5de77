// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the default maker of the map screen's first state.
package com.dorvomex.sdk.llprivate;

public class InitialStateCreatorImpl implements InitialStateCreator {
}
