/*
 * Pairs a Uri with a name; uid defaults to a random UUID.
 */
package co.dorbetor.ui.evidence

import android.net.Uri
import java.util.UUID

data class Evidence(
    val uid: String = UUID.randomUUID().toString(),
    val uri: Uri,
    val name: String
)
