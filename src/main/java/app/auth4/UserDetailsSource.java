package app.auth4;

import javax.inject.Inject;

/**
 * Where the member's details are read from; UserDetailsLoader holds one. Its callers read nothing
 * from it yet.
 */
public class UserDetailsSource {

    @Inject
    public UserDetailsSource() {
    }
}
