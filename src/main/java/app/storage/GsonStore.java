/*
 * Persists values in a key-value store as encrypted JSON. put serializes a value with Gson and
 * then encrypts it, and get decrypts the stored text and parses it back into the configured class.
 * On reading, the current cipher is tried first, and the legacy cipher is used when that one
 * throws, so text written by either cipher can still be read. A write whose encryption fails
 * leaves the stored value untouched, and a parse error or a failed decrypt by both ciphers makes
 * get return null.
 */
package app.storage;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.rallazo.app.adapters.security.SecurityException;

import app.lounge.notice.LegacyKeyStoreCipher;
import app.lounge.notice.StringCipher;

import cache.LocationStore;
import storage.KeyValueStore;
import app.version.Strings;

public class GsonStore<T> implements LocationStore<T> {
    /**
     * Gson needs the concrete class on read because the generic T is erased at runtime.
     */
    private Class<T> type;
    private final Gson gson;
    private final LegacyKeyStoreCipher decryptor;
    private final KeyValueStore prefs;
    private final StringCipher encryptor;

    public GsonStore(Class<T> type,
                     Gson gson,
                     KeyValueStore prefs,
                     LegacyKeyStoreCipher decryptor,
                     StringCipher encryptor) {
        this.type = type;
        this.gson = gson;
        this.decryptor = decryptor;
        this.prefs = prefs;
        this.encryptor = encryptor;
    }

    @Deprecated
    private String decryptLegacy(String value) {
        // Stays null when the legacy cipher throws; get then passes null to Gson, whose fromJson
        // returns null for a null string.
        String out = null;
        try {
            out = decryptor.decrypt(value);
            out = Strings.strip(out, "\"");
        } catch (SecurityException e) {
            // nothing to do
        }
        return out;
    }

    @Override
    public void remove(String key) {
        if (prefs.get(key) != null) {
            prefs.remove(key);
        }
    }

    @Override
    public void put(T value, String key) {
        // If encryption throws, the value already stored under the key is left as it is.
        String out = null;
        try {
            out = encryptor.encrypt(gson.toJson(value));
        } catch (SecurityException e) {
            return;
        }
        prefs.put(key, out);
    }

    @Override
    public T get(String key) {
        String value = prefs.get(key);
        if (value == null) {
            return null;
        }
        value = value.trim();
        String decrypted;
        try {
            // Text the current cipher cannot decrypt is handed to decryptLegacy instead of failing
            // the read.
            decrypted = encryptor.decrypt(value);
        } catch (SecurityException e) {
            decrypted = decryptLegacy(value);
        }

        try {
            return gson.fromJson(decrypted, type);
        } catch (JsonSyntaxException ex) {
            return null;
        }
    }
}
