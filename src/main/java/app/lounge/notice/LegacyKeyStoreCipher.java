/*
 * Decrypts bare Base64 ciphertext with the same keystore alias and AES/GCM settings as
 * AesKeyStoreCipher, but with one IV for all values, kept in SharedPreferences under "PUBLIC_IV".
 * The constructor loads the keystore, creates the key when it is missing and stores a new IV when
 * none exists. Each decrypt then rebuilds the cipher through initCipher, which reads that stored
 * IV again. Errors in the constructor are printed, not thrown, so they show up later as
 * SecurityException from decrypt, whose catch takes every Exception.
 */
package app.lounge.notice;

import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.rallazo.app.adapters.security.SecurityException;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.inject.Inject;

/*
 * Decrypts values that were encrypted with a single IV stored in the shared preferences.
 */
@Deprecated
public class LegacyKeyStoreCipher {
    private KeyStore keyStore;

    private SharedPreferences preferences;

    @Inject
    public LegacyKeyStoreCipher(
            SharedPreferences sharedPreferences
    ) {
        try {
            // Set before anything else so that storeIvIfMissing can reach the preferences, even if
            // a keystore step fails later.
            preferences = sharedPreferences;
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null, null);
            ensureKey();
            // Runs after the key exists; from then on, every value is decrypted with the one
            // stored IV.
            storeIvIfMissing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String generateIv() {
        return Base64.encodeToString(
            new SecureRandom().generateSeed(12),
            Base64.DEFAULT
        );
    }

    private void ensureKey() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, KeyStoreException, CertificateException, IOException {
        if(!getKeyStore().containsAlias("KEY")) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                    "KEY",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build();
            keyGenerator.init(spec);
            keyGenerator.generateKey();
        }
    }

    /**
     * The IV is written only when none is stored; replacing it would make GCM's tag check fail for
     * every value encrypted with the old IV.
     */
    private void storeIvIfMissing() {
        String iv = loadIv();
        if(null == iv) {
            saveIv(generateIv());
        }
    }

    private Cipher initCipher(int encryptMode) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchProviderException, KeyStoreException, CertificateException, IOException, UnrecoverableKeyException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV is read from preferences on each call, not cached, so it always matches what is
        // currently stored.
        cipher.init(
                encryptMode,
                getKey2(),
                new GCMParameterSpec(
                        128,
                        Base64.decode(
                                loadIv(),
                                Base64.DEFAULT
                        )
                )
        );

        return cipher;
    }

    private void saveIv(String iv) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("PUBLIC_IV", iv);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a loadIv call right afterwards already sees the new value.
        editor.apply();
    }

    /**
     * synchronized makes concurrent calls on one instance run one at a time; unlike
     * AesKeyStoreCipher's format, the input has no IV prefix, only the Base64 ciphertext.
     */
    public synchronized String decrypt(String stored) throws SecurityException {
        try {
            Cipher cipher = initCipher(Cipher.DECRYPT_MODE);

            // Base64 text is ASCII, so these UTF-8 bytes are the encoded characters themselves.
            byte[] bytes = stored.getBytes("UTF-8");

            byte[] bytes1 = cipher.doFinal(
                    Base64.decode(
                            bytes,
                            Base64.DEFAULT
                    )
            );

            return new String(bytes1);
        } catch (Exception e) {
            throw new SecurityException(e);
        }
    }

    private String loadIv() {
        return preferences.getString("PUBLIC_IV", null);
    }

    private Key getKey2() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, KeyStoreException, CertificateException, IOException, UnrecoverableKeyException {
        return getKeyStore().getKey("KEY", null);
    }

    private KeyStore getKeyStore() {
        return this.keyStore;
    }
}
