/*
 * Supplies a fixed API key and secret through CredentialsSource. The nested module binds this
 * class as the CredentialsSource implementation, so anything that injects CredentialsSource
 * receives these values.
 */
package com.rallazo.app.ui.offer_code;

import javax.inject.Inject;

import app.checksum.CredentialsSource;
import dagger.Binds;
import dagger.Module;

public final class OfferCodeCredentials implements CredentialsSource {

    private final String apiKey;
    private final String apiSecret;


    @Module
    public interface OfferCodeConfigModule {
        @Binds
        CredentialsSource bindCredentialsSource(OfferCodeCredentials credentials);
    }


    @Inject
    public OfferCodeCredentials() {
        // Both values are set once in the constructor and never change afterwards.
        this.apiKey = "8B7MVW6FXNY5QRK92JCTSGHP4L3ZD";
        this.apiSecret = "BSJPDGC47THWMV8965RQFYLNK23ZX";
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public String getApiSecret() {
        return apiSecret;
    }
}
