// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the kinds of route asked for: any route, or one a wheelchair can take.
package com.dorvomex.sdk.llprivate;

public enum NavAccessibilityType {
    STANDARD,
    ACCESSIBLE
}
