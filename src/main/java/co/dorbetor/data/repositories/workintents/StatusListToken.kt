/*
 * Captures the generic list-of-maps type so Gson can parse the status JSON.
 */
package co.dorbetor.data.repositories.workintents

import com.google.gson.reflect.TypeToken

class StatusListToken : TypeToken<ArrayList<Map<String, Any>>>()
