/*
 * Round-trips a value through AesKeyStoreCipher. It then encrypts a value by hand in the format
 * LegacyKeyStoreCipher reads, and checks that the legacy cipher decrypts it. The hand encryption
 * takes the key under alias "KEY" from the AndroidKeyStore and the IV stored in the "legacy"
 * preferences under "PUBLIC_IV". It therefore relies on both ciphers having been constructed
 * first, with that key and IV already in place.
 */
package app.lounge.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Both ciphers over the AndroidKeyStore stand-in: one AES key under alias "KEY", real AES-GCM. */
@RunWith(RobolectricTestRunner.class)
public class KeyStoreCiphersTest {

    @Test
    public void aesCipherRoundTripsAndLegacyCipherReadsItsStoredIvFormat() throws Exception {
        AesKeyStoreCipher aes = new AesKeyStoreCipher();
        // The ciphertext must differ from the plaintext, and decrypting it must give back "x".
        String encrypted = aes.encrypt("x");
        assertNotEquals("x", encrypted);
        assertEquals("x", aes.decrypt(encrypted));

        SharedPreferences preferences = ApplicationProvider.<Context>getApplicationContext()
                .getSharedPreferences("legacy", Context.MODE_PRIVATE);
        LegacyKeyStoreCipher legacy = new LegacyKeyStoreCipher(preferences);
        // A value as the old app stored it: AES-GCM under the same key with the one IV kept in "PUBLIC_IV".
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore is loaded with null parameters; it takes no file or password.
        keyStore.load(null, null);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 is the GCM tag length in bits; using the IV from preferences produces exactly what
        // the legacy cipher decrypts with that same IV.
        cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey("KEY", null), new GCMParameterSpec(128,
                Base64.decode(preferences.getString("PUBLIC_IV", null), Base64.DEFAULT)));
        // The stored value is the Base64 of ciphertext plus tag; the IV is kept apart in
        // preferences, not inside the value.
        String stored = Base64.encodeToString(cipher.doFinal("secret".getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        assertEquals("secret", legacy.decrypt(stored));
    }
}
