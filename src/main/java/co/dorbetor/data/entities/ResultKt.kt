/*
 * Turns a string into the ResultType with exactly that name, case-sensitive, otherwise checkin.
 */
@file:JvmName("ResultKt")

package co.dorbetor.data.entities

fun String.toResultType(): ResultType {
    for (resultType in ResultType.values()) {
        if (resultType.name == this)
            return resultType
    }
    return ResultType.checkin
}
