/*
 * Saves a profile as a string under PREF_PROFILE_JSON along with its uid, marks the refresh time
 * and clears the refresh-after-update flag; stored reads that string back with Gson.
 */
package co.dorbetor.data.storage

import android.annotation.SuppressLint
import android.content.Context
import co.dorbetor.base.extensions.isMissing
import co.dorbetor.base.extensions.now
import co.dorbetor.base.gson
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.Result
import co.dorbetor.data.entities.ResultList
import co.dorbetor.data.persistence.DataProcessor

object ProfileStorage {
    @SuppressLint("CheckResult")
    fun save(
        profile: Profile,
        processor: DataProcessor,
        refreshStats: ProfileRefreshStats,
        callback: ((Profile) -> Unit)? = null
    ) {
        try {
            // stored() parses this string with Gson as a Profile, so toString must yield JSON in
            // that shape.
            val profileJSON = profile.toString()
            // ProfileRefreshStats launches this write asynchronously, so it may finish after save
            // returns.
            refreshStats.setLastRefreshed(now)
            processor.saveBooleanValueForKey("PREF_REFRESH_PROFILE_AFTER_UPDATE", false)
            processor.saveStringValueForKey("PREF_PROFILE_JSON", profileJSON)
            processor.saveStringValueForKey("PREF_PROFILE_UID", profile.uid)
            val storedResults = processor.fetchStringValueForKey("PREF_RESULTS")
            val results = if (!isMissing(storedResults))
                gson.fromJson(storedResults, ResultList::class.java).linked
            else listOf<Result>()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Invoked whether or not the block above threw, always with the profile passed in.
        callback?.invoke(profile)
    }

    fun stored(context: Context): Profile? = stored(DataProcessor(context))

    fun stored(processor: DataProcessor): Profile? {
        val profileStr = processor.fetchStringValueForKey("PREF_PROFILE_JSON")
        return fromJson(profileStr)
    }

    /**
     * Returns null for a missing string; otherwise returns Gson's parse, which throws on malformed
     * JSON.
     */
    private fun fromJson(profileStr: String?) =
        if (!isMissing(profileStr)) gson.fromJson(
            profileStr,
            Profile::class.java
        ) else null
}
