/*
 * Stores screening results as a JSON ResultList under PREF_RESULTS. save merges incoming
 * ScreeningResult updates into the list it is given, keeping one entry per organization, and
 * writes the merged list only when there are updates.
 */
package co.dorbetor.data.storage

import android.content.Context
import co.dorbetor.base.extensions.isMissing
import co.dorbetor.base.gson
import co.dorbetor.data.entities.Result
import co.dorbetor.data.entities.ResultList
import co.dorbetor.data.entities.screening.ScreeningResult
import co.dorbetor.data.persistence.DataProcessor

object ResultsStorage {
    fun fromJson(string: String): ResultList? =
        if (!isMissing(string)) gson.fromJson(string, ResultList::class.java)
        else null

    /**
     * Any parse failure yields an empty ResultList instead of throwing, including a missing value
     * that Gson returns as null.
     */
    fun stored(processor: DataProcessor): ResultList {
        val json = processor.fetchStringValueForKey("PREF_RESULTS")
        val results = try {
            gson.fromJson(json, ResultList::class.java).linked
        } catch (e: Exception) {
            listOf()
        }
        return ResultList(results)
    }

    fun stored(context: Context): ResultList = stored(DataProcessor(context))

    fun save(
        list: List<Result>,
        processor: DataProcessor,
        updates: List<ScreeningResult>,
        callback: () -> Unit
    ) = updateResults(ResultList(list), processor, updates, callback)

    private fun updateResults(
        resultList: ResultList,
        processor: DataProcessor,
        updates: List<ScreeningResult>,
        callback: () -> Unit
    ) {
        // With no updates nothing is written, but the callback still runs.
        if (updates.isNotEmpty()) {
            val newResults = updates.map(ScreeningResult::toResult)
            // distinctBy keeps the first entry per organizationUid, so an existing result wins
            // over an update for the same organization: existing [A(org1)] plus updates [B(org1),
            // C(org2)] gives [A, C].
            val refreshedList = (resultList.linked + newResults).distinctBy {
                it.organizationUid
            }.let(::ResultList)

            // nothing at all, so remove the `PREF_RESULTS` entry entirely
            if (refreshedList.linked.isEmpty())
                processor.removeDataForKey("PREF_RESULTS")
            else // we have _something_, so let's update the `PREF_RESULTS` entry
                processor.saveStringValueForKey(
                    "PREF_RESULTS",
                    gson.toJson(refreshedList)
                )
        }
        callback()
    }
}
