package co.dorbetor.dorbetor.updates

/**
 * What type of update is being used.
 */
sealed class UpdateType(val typeInt: Int) {

    object Flexible : UpdateType(0)

    object Immediate : UpdateType(1)

    companion object {
        /**
         * Returns the [UpdateType] associated with an Int value,
         * 0 for [Flexible] or 1 for [Immediate].
         * If not, then return null.
         */
        fun fromIntType(typeInt: Int): UpdateType? {
            // Inverse of typeInt. Any other value, including negatives, yields null rather than a
            // default type.
            return when (typeInt) {
                0 -> Flexible
                1 -> Immediate
                else -> null
            }
        }
    }
}
