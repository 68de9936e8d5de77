// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): checks the map screen's state (for tests of the SDK).
package com.dorvomex.sdk.llprivate;

public interface LLStateValidator {
}
