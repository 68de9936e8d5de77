/*
 * Encrypts and decrypts strings with an AES key held in the Android keystore under the alias
 * "KEY", using GCM with a fresh 12-byte IV for each encryption. The constructor loads the keystore
 * and creates the key when the alias is absent, so encrypt and decrypt can rely on the key being
 * there. encrypt puts the Base64 IV, a comma and the Base64 ciphertext into one string; decrypt
 * splits that string and hands the IV back to initCipher, which looks the key up again on every
 * call. Every checked failure comes out as SecurityException.
 */
package app.lounge.notice;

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

public class AesKeyStoreCipher implements StringCipher {
    private KeyStore keyStore;

    public AesKeyStoreCipher() throws SecurityException {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore must be loaded, with no stream or password, before containsAlias
            // or getKey can be called on it.
            keyStore.load(null, null);
            ensureKey();
        } catch (Exception e) {
            throw new SecurityException(e);
        }
    }

    /**
     * Twelve random bytes Base64-encode to 16 characters, since every 3 bytes become 4 characters.
     */
    private String generateIv() {
        return Base64.encodeToString(
                new SecureRandom().generateSeed(12),
                Base64.DEFAULT
        );
    }

    /**
     * A null ivString makes a new IV here; encrypt instead passes its own IV so that it can also
     * put that IV into its output.
     */
    private Cipher initCipher(int encryptMode, String ivString) throws NoSuchPaddingException, NoSuchAlgorithmException, CertificateException, UnrecoverableKeyException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, IOException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        if (null == ivString) {
            ivString = generateIv();
        }
        byte[] iv = Base64.decode(ivString, Base64.DEFAULT);
        // The 128-bit tag adds 16 bytes to the ciphertext, so a 5-byte plaintext gives 21 bytes,
        // which is 28 Base64 characters; on decrypt, a wrong IV or key fails the tag check.
        cipher.init(encryptMode, getKey(), new GCMParameterSpec(128, iv));
        return cipher;
    }

    private void ensureKey() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, KeyStoreException {
        // Returns at once when the alias exists, so the key is created only once and then shared
        // by every instance; LegacyKeyStoreCipher uses the same alias and spec.
        if (!keyStore.containsAlias("KEY")) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            keyGenerator.init(new KeyGenParameterSpec.Builder(
                    "KEY",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build()
            );
            keyGenerator.generateKey();
        }
    }

    // Output format: base64(iv) + "," + base64(ciphertext)
    @Override
    public String encrypt(String string) throws SecurityException {
        String encrypted;
        try {
            String iv = generateIv();
            // The same IV string goes into the cipher and into the output, and it is what decrypt
            // later splits off.
            encrypted = iv + ',' + Base64.encodeToString(
                    initCipher(Cipher.ENCRYPT_MODE, iv).doFinal(
                            string.getBytes("UTF-8")
                    ),
                    Base64.DEFAULT
            );
        } catch (Exception e) {
            throw new SecurityException(e);
        }

        return encrypted;
    }

    @Override
    public String decrypt(String encrypted) throws SecurityException {
        try {
            // The Base64 alphabet has no comma, so the comma in the output is the only one; input
            // without a comma fails on parts[1] and comes out as SecurityException.
            String[] parts = encrypted.split(",");
            String iv = parts[0];
            String data = parts[1];

            byte[] bytes = initCipher(Cipher.DECRYPT_MODE, iv).doFinal(
                    Base64.decode(data.getBytes("UTF-8"), Base64.DEFAULT)
            );

            return new String(bytes);
        } catch (Exception e) {
            throw new SecurityException(e);
        }
    }

    private Key getKey() throws NoSuchAlgorithmException, KeyStoreException, UnrecoverableKeyException {
        return keyStore.getKey("KEY", null);
    }

}
