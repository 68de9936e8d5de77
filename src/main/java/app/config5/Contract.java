/*
 * Declares a contract with no members of its own beyond those it inherits from UserTokenStorage.
 */
package app.config5;

import app.auth4.UserTokenStorage;

public interface Contract extends UserTokenStorage {
}
