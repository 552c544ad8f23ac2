/*
 * States passed to linkWithEmployer's callback; only success carries the employer list, and
 * failure carries just a message.
 */
package co.dorbetor.data.repositories.linking

import co.dorbetor.data.entities.EmployerList

sealed class LinkingState {
    object InProgress : LinkingState()
    data class Success(val employerList: EmployerList) : LinkingState()
    data class Failure(val message: String) : LinkingState()
}
