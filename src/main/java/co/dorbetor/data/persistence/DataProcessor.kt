/*
 * Stores and reads primitive values and org.json objects and arrays in one private
 * SharedPreferences file opened with the application context, so every injection of this singleton
 * shares the same data. JSON is kept as its string form and parsed back on each fetch. Each write
 * goes through the androidx edit helper, which applies changes asynchronously.
 */
package co.dorbetor.data.persistence

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Singleton
class DataProcessor @Inject constructor(
    @ApplicationContext val context: Context
) {
    private val PREFS_NAME = "co.dorbetor.dorbetor.PREFERENCES"
    private val sharedPref: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun saveIntegerValueForKey(key: String?, value: Int) = sharedPref.edit {
        putInt(key, value)
    }
    /**
     * Returns -1 when the key was never stored, unless the caller passes another default.
     */
    fun fetchIntegerNameForKey(key: String?, defaultName: Int = -1): Int =  sharedPref.getInt(key, defaultName)

    fun saveStringValueForKey(key: String?, value: String?) = sharedPref.edit {
        putString(key, value)
    }

    /**
     * Returns the literal "DNF" when the key is absent, so callers never receive null.
     */
    fun fetchStringValueForKey(key: String?): String =  sharedPref.getString(key, "DNF") ?: "DNF"

    fun saveBooleanValueForKey(key: String?, value:Boolean) = sharedPref.edit{
        putBoolean(key, value)
    }

    fun fetchBooleanValueForKey(key: String?): Boolean = sharedPref.getBoolean(key, false)

    fun saveJSONObjectForKey(key: String?, json: JSONObject){
        sharedPref.edit {
            putString(key, json.toString())
        }
    }

    @Throws(JSONException::class)
    fun fetchJSONObjectForKey(key: String?): JSONObject{
        // A null key returns an empty object without reading storage; an absent key parses "{}" to
        // an empty object, while a malformed stored string throws JSONException.
        return if(key == null){
            JSONObject()
        } else{
            JSONObject(sharedPref.getString(key,  null) ?: "{}")
        }
    }

    fun saveJSONArrayForKey(key: String?, array: JSONArray){
        sharedPref.edit {
            putString(key, array.toString())
        }
    }

    @Throws(JSONException::class)
    fun fetchJSONArrayForKey(key: String?): JSONArray{
        return JSONArray(sharedPref.getString(key, "[]"))
    }

    @Throws(JSONException::class)
    fun updateJSONArrayForKey(key: String?, json: JSONObject){
        val array: JSONArray = fetchJSONArrayForKey(key)
        array.put(json)
        sharedPref.edit {
            putString(key, array.toString())
        }
    }

    fun removeDataForKey(key: String?){
        // Skips opening an editor when the key is not present.
        if(sharedPref.contains(key)){
            sharedPref.edit {
                remove(key)
            }
        }
    }

    fun removeAllData(){
        // Removes every key in this preferences file, including keys written by other classes that
        // use this processor.
        sharedPref.edit { clear() }
    }
}
