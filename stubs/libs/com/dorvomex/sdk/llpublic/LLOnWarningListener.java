// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): receives problems the map recovers from.
package com.dorvomex.sdk.llpublic;

public interface LLOnWarningListener {
    void onWarning(Throwable throwable);
}
