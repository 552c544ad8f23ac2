/*
 * Pairs an intent status with an optional location uid for use as a map key.
 */
package co.dorbetor.data.repositories.workintents

import co.dorbetor.data.entities.intents.IntentStatus

data class StatusLocationKey(val status: IntentStatus, val locationUid: String?)
