/*
 * Keeps the list-of-maps generic type available to Gson at runtime.
 */
package co.dorbetor.data.repositories.askhr

import com.google.gson.reflect.TypeToken

class MapListTypeToken : TypeToken<ArrayList<Map<String, Any?>>>()
