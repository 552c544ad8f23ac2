package co.dorbetor.vaccinations.view

/**
 * Reducer that clears refreshing only and leaves the selection unchanged.
 */
internal object ClearLoading : Function1<VaccineViewState, VaccineViewState> {
    override fun invoke(state: VaccineViewState): VaccineViewState {
        return state.copy(refreshing = false)
    }
}
