/*
 * Builds the app's network component by reusing the retrofit instance and resolver of the given
 * environment component, and adds an API service on top.
 */
package di.components

import co.dorbetor.dorbetor.core.di.components.AppComponent
import co.dorbetor.dorbetor.network.NetworkResolver
import co.dorbetor.dorbetor.network.config.api.APIService
import co.dorbetor.dorbetor.network.config.di.NetworkComponent

import retrofit2.Retrofit

class AppNetworkComponent(app: AppComponent, environment: NetworkComponent): NetworkComponent {
    override val retrofit: Retrofit = environment.retrofit
    /**
     * Created from the shared retrofit instance, so it uses the same base configuration as the
     * environment.
     */
    val api: APIService = retrofit.create(APIService::class.java)
    override val resolver: NetworkResolver = environment.resolver
}
