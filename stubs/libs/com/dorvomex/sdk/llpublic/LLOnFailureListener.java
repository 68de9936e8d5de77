// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): receives problems that stop the map.
package com.dorvomex.sdk.llpublic;

public interface LLOnFailureListener {
    void onFailure(Throwable throwable);
}
