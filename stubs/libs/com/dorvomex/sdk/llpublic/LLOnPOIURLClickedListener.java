// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): called when the user taps a POI's web link.
package com.dorvomex.sdk.llpublic;

public interface LLOnPOIURLClickedListener {
    void onPOIURLClicked(String url);
}
