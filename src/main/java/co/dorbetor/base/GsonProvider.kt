/*
 * Builds one shared Gson with DateTypeAdapter.FACTORY registered, visible only inside this module.
 */
package co.dorbetor.base

import co.dorbetor.base.adapter.DateTypeAdapter

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonProvider {

    internal val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(DateTypeAdapter.FACTORY)
        .create()
}
