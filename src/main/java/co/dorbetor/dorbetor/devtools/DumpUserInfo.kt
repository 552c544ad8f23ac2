/*
 * Writes the stored profile and employer data to two JSON files and returns their Uris.
 */
package co.dorbetor.dorbetor.devtools

import android.net.Uri
import co.dorbetor.base.extensions.writeToFile
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.storage.EmployerStorage
import co.dorbetor.data.storage.ProfileStorage

fun DataProcessor.dumpUserInfo(): ArrayList<Uri> =
    ProfileStorage.stored(this).toString().writeToFile(
        context, "profile.json"
    )
    ?.let {
        // Runs only after the profile write succeeds; any null result gives an empty list, never
        // one Uri.
        EmployerStorage.stored(this).toString()
            .writeToFile(context, "employers.json")
            ?.let { e ->
                arrayListOf(it, e)
            } ?: ArrayList()
    } ?: ArrayList()
