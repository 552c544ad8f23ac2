package co.dorbetor.base.extensions

/**
 * 1 gives "1st", 12 gives "12th", 22 gives "22nd".
 */
fun Int.replaceWithOrdinal(): String = this.toString() + when (this % 100) {
    in 11..13 -> "th"
    else -> when (this % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
}

/**
 * Display name of a dose number: 2 gives "2nd Dose".
 */
fun Int.toName(): String = "${replaceWithOrdinal()} Dose"
