// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): loading progress, from 0.0 to 1.0 (done).
package com.dorvomex.sdk.llpublic;

public interface LLOnProgressListener {
    void onProgressUpdate(double progress, String progressDescription);
}
