package app.checksum;

/**
 * The two character wheels of the offer-code encoding: the key is the primary wheel, the secret the secondary one.
 */
public interface CredentialsSource {
    String getApiKey();

    String getApiSecret();
}
