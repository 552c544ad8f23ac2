/*
 * Public top-level value that exposes the internal shared Gson outside this module.
 */
package co.dorbetor.base

import com.google.gson.Gson

val gson: Gson = GsonProvider.gson
