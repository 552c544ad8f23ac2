/*
 * Keeps the employer list as one JSON string under PREF_EMPLOYER_VALUES; every lookup re-reads and
 * parses the whole list, and every save overwrites it.
 */
package co.dorbetor.data.storage

import android.content.Context
import co.dorbetor.base.extensions.isMissing
import co.dorbetor.base.gson
import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.persistence.DataProcessor

object EmployerStorage {
    fun stored(context: Context): EmployerList =
        stored(DataProcessor(context))

    /**
     * A missing value yields an empty EmployerList rather than null, so the find methods just
     * return null when nothing matches.
     */
    fun stored(processor: DataProcessor): EmployerList {
        val linksStr = processor.fetchStringValueForKey("PREF_EMPLOYER_VALUES")
        return if (!isMissing(linksStr)) gson.fromJson(linksStr, EmployerList::class.java) else EmployerList(
            listOf()
        )
    }

    /**
     * Returns the first employer whose organizationUid matches, and later duplicates are ignored.
     */
    fun findByOrg(organizationUid: String, context: Context): Employer? =
        stored(context).linked.firstOrNull { it.organizationUid == organizationUid }

    fun findByPersonUid(uid: String, context: Context): Employer? =
        stored(context).linked.firstOrNull { it.accountUid == uid }

    fun save(
        employers: List<Employer>,
        processor: DataProcessor,
        callback: () -> Unit
    ) {
        save(EmployerList(employers), processor, callback)
    }

    fun save(employerList: EmployerList,
             processor: DataProcessor,
             callback: () -> Unit) {
        processor.saveStringValueForKey("PREF_EMPLOYER_VALUES", gson.toJson(employerList))
        // The callback runs synchronously, only after the write call returns.
        callback.invoke()
    }
}
