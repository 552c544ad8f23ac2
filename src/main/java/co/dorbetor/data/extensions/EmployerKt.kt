package co.dorbetor.data.extensions

import co.dorbetor.data.entities.Employer

/**
 * Find the first employer matching [uid].
 * If [matchParent] is set, also accept employers whose organization UID contains
 * the first "-"-separated segment of [uid].
 *
 * @param uid Organization UID.
 * @param matchParent Whether to allow the search to find approximate matches.
 */
fun List<Employer>.findByOrganizationUid(
    uid: String,
    matchParent: Boolean = false,
): Employer? {
    val fullMatch = { e: Employer ->
        if (e.organizationUid == uid) e else null
    }
    // Substring test on the first segment, so uid "12-3" also matches "5120".
    val approximateMatch = { e: Employer ->
        val numbers = uid.split("-").toTypedArray()
        val firstNumber = numbers.firstOrNull()
        if (firstNumber == null) {
            null
        } else if (e.organizationUid.contains(firstNumber)) {
            e
        } else {
            null
        }
    }

    // Full matches are not preferred: the first employer in list order matching either way wins.
    return firstOrNull { fullMatch(it) != null || (matchParent && approximateMatch(it) != null) }
}

/**
 * Find the first employer matching [uid].
 *
 * @param uid Person UID.
 */
fun List<Employer>.findByPersonUid(uid: String): Employer? {
    return firstOrNull { it.accountUid == uid }
}
