/*
 * Predicate matching any document whose uid equals tmpDoc's uid; all other fields are ignored.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.dorbetor.ui.cases.models.UiDocument

internal class MatchesFailedDocument(
        private val tmpDoc: UiDocument
) : (UiDocument) -> Boolean {

    override fun invoke(document: UiDocument) = document.uid == tmpDoc.uid
}
