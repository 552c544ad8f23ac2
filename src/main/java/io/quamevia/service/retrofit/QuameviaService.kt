/*
 * Declares one call, updateDynamicConfig, which takes no arguments and returns nothing.
 */
package io.quamevia.service.retrofit

interface QuameviaService {
    fun updateDynamicConfig()
}
