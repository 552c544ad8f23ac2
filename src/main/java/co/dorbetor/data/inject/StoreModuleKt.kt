/*
 * Gives the badge Store type a short alias for injection.
 */
package co.dorbetor.data.inject

import co.dorbetor.data.entities.badges.Badge
import com.dropbox.android.external.store4.Store

internal typealias BadgeStore = Store<Unit, List<Badge>>
