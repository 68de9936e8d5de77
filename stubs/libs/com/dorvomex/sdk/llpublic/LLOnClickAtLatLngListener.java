// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the listener type the SDK's injector holds; no caller
// in this project calls a member of it.
package com.dorvomex.sdk.llpublic;

public interface LLOnClickAtLatLngListener {
}
