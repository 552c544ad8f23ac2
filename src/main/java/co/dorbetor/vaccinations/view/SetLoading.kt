package co.dorbetor.vaccinations.view

/**
 * Sets refreshing only; ClearLoading or any Set*Selection reducer turns it off again.
 */
internal object SetLoading : Function1<VaccineViewState, VaccineViewState> {
    override fun invoke(state: VaccineViewState): VaccineViewState {
        return state.copy(refreshing = true)
    }
}
