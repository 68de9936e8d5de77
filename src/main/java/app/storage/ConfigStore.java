/*
 * Stores UserDetails as encrypted JSON by fixing the GsonStore element type; saving, reading and
 * the fallback to the legacy cipher all come from the parent class.
 */
package app.storage;

import com.google.gson.Gson;

import app.lounge.notice.LegacyKeyStoreCipher;
import app.lounge.notice.StringCipher;
import app.profile4.UserDetails;

import store.ModelStore;
import storage.KeyValueStore;

public class ConfigStore extends GsonStore<UserDetails> implements ModelStore {
    public ConfigStore(Gson gson,
                       KeyValueStore prefs,
                       LegacyKeyStoreCipher decryptor,
                       StringCipher encryptor) {
        // The class token tells Gson which type to rebuild when a stored value is read back.
        super(UserDetails.class,
                gson,
                prefs,
                decryptor,
                encryptor
        );
    }
}
