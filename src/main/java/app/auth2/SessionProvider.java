package app.auth2;

import pn.p_2;

import app.profile4.AuthToken;

/**
 * Reads of the session go through this one stream of AuthToken.
 */
public interface SessionProvider {

	p_2<AuthToken> observeSession();
}
