package com.rallazo.app.config;

/** Addresses of the web pages the app opens for the member. */
public interface ConfigRepository {

    String getUpdateMemberInfoUrl();

    String getForgotPasswordUrl();
}
