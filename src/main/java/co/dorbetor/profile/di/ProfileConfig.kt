/*
 * Builds the ProfileService once, at construction, from the network component's Retrofit instance.
 */
package co.dorbetor.profile.di

import co.dorbetor.dorbetor.network.config.di.NetworkComponent
import co.dorbetor.domain.api.ProfileService

class ProfileConfig(environment: NetworkComponent) : ProfileComponent {

    override val api: ProfileService = environment.retrofit.create(ProfileService::class.java)
}
