/*
 * Models the three outcomes of loading a screening configuration: the loaded config, loading
 * underway, or a failure message.
 */
package data.repository.survey

import co.dorbetor.data.entities.screening.ScreenConfiguration

sealed class LoadScreeningConfigState {
    data class Success(val config: ScreenConfiguration) : LoadScreeningConfigState()
    object InProgress : LoadScreeningConfigState()
    data class Failure (val message: String) : LoadScreeningConfigState()
}
