/*
 * Contract for a component that exposes a NetworkResolver together with a configured Retrofit
 * instance.
 */
package co.dorbetor.dorbetor.network.config.di

import co.dorbetor.dorbetor.core.di.components.Component
import co.dorbetor.dorbetor.network.NetworkResolver
import retrofit2.Retrofit

interface NetworkComponent : Component {

    val resolver: NetworkResolver

    val retrofit: Retrofit
}
