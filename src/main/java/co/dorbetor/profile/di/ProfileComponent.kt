/*
 * Groups the profile feature's dependencies, exposing a ProfileService API as a component.
 */
package co.dorbetor.profile.di

import co.dorbetor.dorbetor.core.di.components.Component
import co.dorbetor.domain.api.ProfileService

interface ProfileComponent : Component {

    val api: ProfileService
}
