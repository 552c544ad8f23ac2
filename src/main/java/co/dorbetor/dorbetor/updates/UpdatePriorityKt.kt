@file:JvmName("UpdatePriorityKt")

package co.dorbetor.dorbetor.updates

// Depending on your policy, you may decide which UpdatePriority policy caller you want.
fun UpdatePriority.updateType(): UpdateType? {
    // Minor maps to null, so callers get no update type. Any new priority must be added to this
    // exhaustive when.
    return when (this) {
        UpdatePriority.Critical -> UpdateType.Immediate
        UpdatePriority.High -> UpdateType.Immediate
        UpdatePriority.Medium -> UpdateType.Flexible
        UpdatePriority.Low -> UpdateType.Flexible
        UpdatePriority.Minor -> null
    }
}
