// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): hears the SDK's asynchronous events (for tests of the SDK).
package com.dorvomex.sdk.llprivate;

public interface LLOnAsyncEventListener2 {
}
