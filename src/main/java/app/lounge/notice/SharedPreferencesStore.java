/*
 * Backs KeyValueStore with one SharedPreferences instance. Every put or remove opens its own
 * editor and applies it, so each write is committed separately, and in the background, rather than
 * batched. Reads fall back to the caller's default, to null for strings, or to a new empty set for
 * string sets.
 */
package app.lounge.notice;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import storage.KeyValueStore;

public class SharedPreferencesStore implements KeyValueStore {

    private SharedPreferences preferences;

    @Inject
    public SharedPreferencesStore(SharedPreferences shared) {
        this.preferences = shared;
    }

    @Override
    public String getString(String key) {
        // Returns null when the key is absent, and never a caller-chosen default.
        return preferences.getString(key, null);
    }

    @Override
    public void putString(String key, String value) {
        // A null value given to putString removes the key in SharedPreferences, so a later
        // getString returns null.
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public Set<String> getStringSet(String key) {
        // Each miss returns a new empty HashSet, so callers never get null here.
        return preferences.getStringSet(key, new HashSet<>());
    }

    @Override
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void putStringSet(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
