/*
 * Captures the generic list-of-maps type so Gson can parse the raw badge JSON.
 */
package co.dorbetor.data.repositories.badges

import com.google.gson.reflect.TypeToken

class BadgeListTypeToken : TypeToken<ArrayList<Map<String, Any?>>>()
