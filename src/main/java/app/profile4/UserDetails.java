/*
 * Value type wrapping one optional username, compared and hashed by that username alone.
 */
package app.profile4;

import java.util.Objects;

public class UserDetails {
    private final String username;

    /**
     * Leaves username null, which makes it equal to new UserDetails(null) and to
     * fromAuthSession(null).
     */
    public UserDetails() {
        this.username = null;
    }

    /**
     * A null session yields a UserDetails with a null username rather than an exception; otherwise
     * it takes getUsername().
     */
    public static UserDetails fromAuthSession(final Profile authSession) {
        if (authSession == null) {
            return new UserDetails(null);
        }
        return new UserDetails(authSession.getUsername());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserDetails that = (UserDetails) o;
        return Objects.equals(username, that.username);
    }

    @Override
    public int hashCode() {
        return Objects.hash(username);
    }

    public UserDetails(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return "UserDetails{" +
                "username='" + username + '\'' +
                '}';
    }
}
