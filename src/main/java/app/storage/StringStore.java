/*
 * Stores plain strings as encrypted JSON by fixing the GsonStore element type to String; Gson
 * writes a string as a quoted JSON literal and parses it back to the same text.
 */
package app.storage;

import com.google.gson.Gson;

import app.lounge.notice.LegacyKeyStoreCipher;
import app.lounge.notice.StringCipher;

import cache.PasswordStorage;
import storage.KeyValueStore;

public class StringStore extends GsonStore<String> implements PasswordStorage {
    public StringStore(Gson gson,
                       KeyValueStore prefs,
                       LegacyKeyStoreCipher decryptor,
                       StringCipher encryptor) {
        super(String.class, gson, prefs, decryptor, encryptor);
    }
}
