/*
 * Writes a value's string form to the debug log, tagged with its class name, and returns the value
 * so calls can chain.
 */
package co.dorbetor.base.extensions

import android.util.Log

inline fun <reified T : Any> T.logging(tag: String = T::class.java.simpleName): T {
    Log.d(tag, "$this")
    return this
}
