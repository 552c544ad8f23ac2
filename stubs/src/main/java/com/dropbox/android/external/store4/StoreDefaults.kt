// Stands in for StoreDefaults of store4 4.0.5: the served class's initializer calls Duration.hours(Int), which the
// Kotlin 2.2 stdlib no longer has, so every Store built without a memory policy failed. Same defaults, today's API.
package com.dropbox.android.external.store4

import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.Duration.Companion.hours

@OptIn(ExperimentalTime::class)
object StoreDefaults {
    val cacheTTL: Duration = 24.hours

    val cacheSize: Long = 100

    val memoryPolicy: MemoryPolicy<Any, Any> = MemoryPolicy.builder<Any, Any>()
        .setMaxSize(cacheSize)
        .setExpireAfterWrite(cacheTTL)
        .build()
}
