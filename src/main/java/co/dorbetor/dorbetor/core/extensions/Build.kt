package co.dorbetor.dorbetor.core.extensions

import android.os.Build

/**
 * Fields are static, so the receiver passed to getInt is ignored. When several names share the
 * current level, the last one listed wins; no match gives "UNKNOWN".
 */
val androidVersion: String
    get() = Build.VERSION_CODES::class.java
        .fields
        // Only the int constants: an instrumented android.jar (Robolectric) adds a non-int field.
        .filter { it.type == Int::class.javaPrimitiveType && it.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT }
        .map { it.name }
        .lastOrNull() ?: "UNKNOWN"
