/*
 * Shared helpers that encode an optional value as an int flag: 1 followed by the payload when
 * present, otherwise 0.
 */
package co.dorbetor.data.parcelers

import android.os.Parcel

internal fun <T> Parcel.readNullable(reader: () -> T): T? {
    val nullFlag = readInt()
    return if (nullFlag != 0) reader() else null
}

internal fun <T> Parcel.writeNullable(value: T?, writer: (T) -> Unit) {
    value?.let {
        writeInt(1)
        writer(it)
    } ?: writeInt(0)
}
