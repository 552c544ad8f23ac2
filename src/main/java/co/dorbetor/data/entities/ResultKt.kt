@file:JvmName("ResultKt")

package co.dorbetor.data.entities

/**
 * Matching on enum names is exact and case-sensitive; any unknown string, including empty, becomes
 * checkin.
 */
fun String.toResultType(): ResultType {
    for (t in ResultType.values()) {
        if (t.name == this)
            return t
    }
    return ResultType.checkin
}
