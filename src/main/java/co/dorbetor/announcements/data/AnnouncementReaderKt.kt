package co.dorbetor.announcements.data

import co.dorbetor.base.extensions.dateTime

// Entries are stored as "<uid>--<date>".
internal fun String.toStoredAnnouncement() =
    split("--")
        .take(2)
        .let { StoredAnnouncement(uid = it[0], storedDate = it[1].dateTime) }
