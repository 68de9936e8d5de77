package com.rallazo.domain.model.user;

/** The username the member last signed in with. */
public class UserCredentials {

    private final String username;

    public UserCredentials(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
