/*
 * Persists SDK values as strings in one private SharedPreferences file whose name comes from a
 * string resource. Keys are either formatted from a resource with a venue or queue type id, or
 * read directly from a resource ID. Boolean and string values are stored as Gson JSON and decoded
 * on load. Every access goes through llConfig().requireApplicationContext(), so the application
 * context must be configured first.
 */
package com.dorvomex.sdk.llprivate

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.dorvomex.sdk.R

class LLSharedPreferences {

    private fun getSharedPreferences():SharedPreferences {
        // The file-name resource is formatted with the argument "2". The context and
        // SharedPreferences are looked up again on every call.
        return llConfig().requireApplicationContext()
            .getSharedPreferences(llConfig().requireApplicationContext().getString(R.string.ll_shared_preferences_file_name,
                                                                                  "2"),
                                                                                  Context.MODE_PRIVATE)
    }

    private fun getSharedPreferencesEditor():SharedPreferences.Editor {
        return getSharedPreferences()!!.edit()
    }

    /**
     * Formatting the key resource with the id gives one stored entry per queue type id passed by
     * the load and save methods below.
     */
    private fun computeQueueSubtypesSelected_jsonSharedPreferenceKey(venueId:String):String {
        return llConfig().requireApplicationContext().getString(R.string.ll_shared_preferences_key_security_types_selected_data_for_queuetype, venueId)
    }

    /**
     * Returns null when nothing was saved for that id; the stored text is returned as is, without
     * JSON decoding.
     */
    fun loadQueueSubtypesSelected_json(queueTypeId:String):String? {
        return getSharedPreferences()!!.getString(computeQueueSubtypesSelected_jsonSharedPreferenceKey(queueTypeId), null)
    }

    fun saveQueueSubtypesSelected_json(queueTypeId:String, secTypes_json:String) {
        saveSharedPreferenceKeyValuePair(computeQueueSubtypesSelected_jsonSharedPreferenceKey(queueTypeId),
            secTypes_json);
    }

    private fun computeSearchResults_RecentSearchResults_Data_JsonSharedPreferenceKey(venueId:String):String {
        return llConfig().requireApplicationContext().getString(R.string.ll_shared_preferences_key_recent_search_results_data_for_venue, venueId)
    }

    fun loadSearchResults_RecentSearchResults_Data_json(venueId:String):String? {
        return getSharedPreferences()!!.getString(computeSearchResults_RecentSearchResults_Data_JsonSharedPreferenceKey(venueId), null);
    }

    fun saveSearchResults_RecentSearchResults_Data_json(venueId:String, searchResults_RecentSearchResults_Data_json:String) {
        saveSharedPreferenceKeyValuePair(computeSearchResults_RecentSearchResults_Data_JsonSharedPreferenceKey(venueId),
                                         searchResults_RecentSearchResults_Data_json)
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background. A read right
     * after sees the new value, but the process dying before the write may lose it.
     */
    private fun saveSharedPreferenceKeyValuePair(key:String, value:String) {
        val sharedPreferencesEditor = getSharedPreferencesEditor()!!
        sharedPreferencesEditor.putString(key,value)
        sharedPreferencesEditor.apply();
    }

    /**
     * Only a String value counts; getString on a key holding another type throws
     * ClassCastException.
     */
    fun sharedPreferenceForKeyExists(sharedPreferenceKeyResourceID : Int) : Boolean {
        val sharedPreferenceKey = llConfig().requireApplicationContext().getString(sharedPreferenceKeyResourceID);
        return (getSharedPreferences()!!.getString(sharedPreferenceKey, null) != null)
    }
    @Throws(IllegalArgumentException::class)
    fun loadBooleanSharedPreference(sharedPreferenceKeyResourceID : Int) : Boolean {
        val sharedPreferenceKey = llConfig().requireApplicationContext().getString(sharedPreferenceKeyResourceID);
        // A missing key throws instead of defaulting to false; sharedPreferenceForKeyExists lets a
        // caller check first.
        val valueJsonStringOrNull = getSharedPreferences()!!.getString(sharedPreferenceKey, null)?:throw IllegalArgumentException("No existing shared preference for key [$sharedPreferenceKey]")
        return GsonBuilder().create().fromJson(valueJsonStringOrNull, Boolean::class.java)
    }
    fun saveBooleanSharedPreference(sharedPreferenceKeyResourceID : Int, value:Boolean) {
        // Gson writes true as the JSON text true, which loadBooleanSharedPreference parses back.
        val valueJsonString = GsonBuilder().create().toJson(value, Boolean::class.java)
        val sharedPreferenceKey = llConfig().requireApplicationContext().getString(sharedPreferenceKeyResourceID);
        saveSharedPreferenceKeyValuePair(sharedPreferenceKey, valueJsonString)
    }
    @Throws(IllegalArgumentException::class)
    fun loadStringSharedPreference(sharedPreferenceKeyResourceID: Int): String {
        val sharedPreferenceKey = llConfig().requireApplicationContext().getString(sharedPreferenceKeyResourceID);
        val valueJsonStringOrNull = getSharedPreferences()!!.getString(sharedPreferenceKey, null)?:throw IllegalArgumentException("No existing shared preference for key [$sharedPreferenceKey]")
        // Strings are stored as JSON, so abc is kept as "abc" with quotes and decoded back to abc.
        // A stored JSON null decodes to null and throws here.
        return GsonBuilder().create().fromJson(valueJsonStringOrNull, String::class.java)?:throw IllegalArgumentException("Null shared preference for key [$sharedPreferenceKey]");
    }
    fun saveStringSharedPreference(sharedPreferenceKeyResourceID : Int, valueString:String?) {
        // A null valueString is written as the text null, so the key exists yet
        // loadStringSharedPreference throws for it.
        val valueJsonString = GsonBuilder().create().toJson(valueString, String::class.java)
        val sharedPreferenceKey = llConfig().requireApplicationContext().getString(sharedPreferenceKeyResourceID);
        saveSharedPreferenceKeyValuePair(sharedPreferenceKey, valueJsonString)
    }
    /**
     * Clears every key in this file, not only those written by this class; failures are logged as
     * warnings and swallowed.
     */
    fun purgeDorvoMexSharedPreferences() {
        try {
            val sharedPreferencesEditor = getSharedPreferences().edit()
            sharedPreferencesEditor.clear()
            sharedPreferencesEditor.apply();
        } catch (exception : Exception) {
            llLogWarning(exception)
        }
    }

}
