/*
 * Reads survey results saved as JSON under PREF_RESULTS and parses badge JSON arrays into Result
 * lists.
 */
package data.repository.survey.result

import android.util.Log

import co.dorbetor.base.gson
import co.dorbetor.data.entities.Result
import co.dorbetor.data.entities.ResultList
import co.dorbetor.data.entities.ResultType
import co.dorbetor.data.persistence.DataProcessor

import com.google.gson.JsonParser

class SharedPrefsSurveyResultsRepository(private val processor: DataProcessor): SurveyResultRepository {
    override fun getResultById(uid: String, type: ResultType?): Result? {
        val data = processor.fetchStringValueForKey("PREF_RESULTS")
        // Malformed or missing data gives an empty list, so the lookup then returns null.
        val results: List<Result> = try {
            gson.fromJson(data, ResultList::class.java).linked
        } catch (e: Exception) {
            emptyList()
        }
       // A null type matches only results whose type is null.
       return results.find { it.code.uid == uid && it.type == type?.name }
    }

    override fun convertDataToResults(badgeData: String): List<Result> {
        Log.d("result", "loadCompletedBadge() called with: badgeData = $badgeData")
        return try {
            // Input that is not a JSON array, or cannot be parsed, yields an empty list.
            val elements = JsonParser().parse(badgeData).asJsonArray
            elements.map{ gson.fromJson(it.toString(), Result::class.java) }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
