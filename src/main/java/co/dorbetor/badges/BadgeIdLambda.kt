package co.dorbetor.badges

// Supplies the stable key of each badge page
internal class BadgeIdLambda(private val viewState: BadgeViewState) : (Int) -> Any {
    /**
     * Position must index into badges, otherwise this throws.
     */
    override fun invoke(position: Int) = viewState.badges[position].id
}
