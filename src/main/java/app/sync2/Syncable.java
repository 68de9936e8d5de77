package app.sync2;

import pn.u_2;

public interface Syncable {
    /**
     * One entry point; callers read the outcome through SyncResult.hasError and getValue.
     */
    u_2<SyncResult> execute();
}
