package co.dorbetor.dorbetor.network.quamevia.framework

import android.content.Context
import co.dorbetor.dorbetor.network.config.di.BaseNetworkComponent
import co.dorbetor.dorbetor.network.model.NetworkConfig
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

open class QuameviaBoundNetworkComponent(
    context: Context,
    configKey: String,
    networkConfig: NetworkConfig,
    converters: List<Converter.Factory> = emptyList(),
    callAdapters: List<CallAdapter.Factory> = emptyList(),
    interceptors: List<Interceptor> = emptyList()
) : BaseNetworkComponent(
    context = context,
    networkConfig = networkConfig,
    converters = converters,
    callAdapters = callAdapters,
    interceptors = interceptors
) {

    private val quamevia = QuameviaService(context, configKey)

    init {
        overrideOkHttpClientSetup {
            // Pins come from the Quamevia SDK when the client is set up.
            certificatePinner(QuameviaPinner.build())
            // Existing interceptors are cleared so the Quamevia token interceptor runs first,
            // followed by the supplied ones in their given order.
            this.interceptors().clear()
            addInterceptor(QuameviaTokenInterceptor(quamevia))
            interceptors.forEach { interceptor -> addInterceptor(interceptor) }
        }
    }
}
