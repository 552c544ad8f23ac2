/*
 * Converts between JSON strings, objects and maps through the shared gson instance. A map becomes
 * an object by writing it to JSON and parsing that back as the target class.
 */
package co.dorbetor.base.extensions

import co.dorbetor.base.gson
import com.google.gson.reflect.TypeToken

inline fun <reified T: Any> String.fromJson(): T =
	gson.fromJson<T>(this, object : TypeToken<T>() {}.type)

fun <T> T.toJson(): String = gson.toJson(this)

fun <T> mapToObject(map: Map<String, *>?, type: Class<T>): T? {
	if (map == null) return null
	val json = gson.toJson(map)
	return gson.fromJson(json, type)
}

@JvmName("mapToObjectOf")
fun <T> Map<String, *>.mapToObject(type: Class<T>): T? = mapToObject(this, type)

inline fun <reified T> mapToObject(map: Map<String, *>?): T? = mapToObject(map, T::class.java)

inline fun <reified T: Any> String.toListOf(): List<T> {
	val fetchedList: List<Map<String, Any>>? = gson.fromJson(
		this, object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
	)
	return fetchedList?.run {
		// Any element that fails to convert is skipped instead of failing the whole list, and a
		// null parse result gives an empty list.
		mapNotNull { runCatching { mapToObject(it, T::class.java) }.getOrNull() }
	} ?: listOf()
}
