/*
 * Captures the generic list-of-maps type so Gson can parse the work-intent JSON.
 */
package co.dorbetor.data.repositories.workintents

import com.google.gson.reflect.TypeToken

class WorkIntentListToken : TypeToken<ArrayList<Map<String, Any>>>()
