// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): called when the user taps a POI's phone number.
package com.dorvomex.sdk.llpublic;

public interface LLOnPOIPhoneClickedListener {
    void onPOIPhoneClicked(String phone);
}
