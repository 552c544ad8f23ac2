/*
 * Gson type token for a JSON array of string-keyed maps.
 */
package co.dorbetor.illness.repository

import com.google.gson.reflect.TypeToken

class EmployerListToken : TypeToken<java.util.ArrayList<Map<String, Any>>>()
