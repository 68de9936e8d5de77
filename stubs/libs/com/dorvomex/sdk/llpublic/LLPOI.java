// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the public face of a point of interest.
package com.dorvomex.sdk.llpublic;

import com.dorvomex.sdk.llprivate.POI;

public class LLPOI {
    private final POI poi;

    public LLPOI(POI poi) {
        this.poi = poi;
    }
}
