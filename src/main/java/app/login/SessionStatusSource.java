package app.login;

import pn.b_2;

public interface SessionStatusSource {

    /**
     * Two independent entry points, neither built on the other.
     */
    b_2 getSessionState();

    b_2 getSessionRefresh();
}
