// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): StringUtilities, a part of the SDK that its sources here use and do not hold.
package com.dorvomex.sdk.utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StringUtilities {

    private StringUtilities() {
    }

    /**
     * Splits a dot-notation path into its parts, e.g. "a.b.c" gives [a, b, c]. Empty parts are
     * kept. The list is a new modifiable list.
     */
    public static List<String> splitDotNotation(String propertyPath) {
        return new ArrayList<>(Arrays.asList(propertyPath.split("\\.", -1)));
    }
}
