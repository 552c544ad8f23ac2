/*
 * Builds the Retrofit instance for a network config: base URL, converter and call adapter
 * factories, and an OkHttp client. Both the builder and the Retrofit are lazy, so nothing is built
 * until retrofit is first read. A subclass may call overrideOkHttpClientSetup before then to
 * configure the client. In that case the constructor's interceptors are not added automatically.
 */
package co.dorbetor.dorbetor.network.config.di

import android.content.Context
import co.dorbetor.dorbetor.network.NetworkResolver
import co.dorbetor.dorbetor.network.model.NetworkConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

open class BaseNetworkComponent(
    context: Context,
    networkConfig: NetworkConfig,
    converters: List<Converter.Factory> = emptyList(),
    callAdapters: List<CallAdapter.Factory> = emptyList(),
    interceptors: List<Interceptor> = emptyList()
) : NetworkComponent {

    override val resolver: NetworkResolver = NetworkResolver(context)

    /**
     * One builder is shared by the default setup and any subclass override; it is turned into a
     * client only once, when Retrofit is first built.
     */
    private val okHttpClientBuilder = OkHttpClient.Builder()
    private var adjustedOkHttp = false

    /**
     * The flag is read here, on first access, not at construction. Calls to
     * overrideOkHttpClientSetup after retrofit is first read no longer change the client.
     */
    private val retrofitBuilder by lazy {
        Retrofit.Builder()
            .apply {
                baseUrl(networkConfig.fullUrl)
                converters.forEach { converterFactory ->
                    addConverterFactory(converterFactory)
                }
                callAdapters.forEach { callAdapterFactory ->
                    addCallAdapterFactory(callAdapterFactory)
                }
                // Default setup adds the given interceptors unless a subclass already customised the client
                if (!adjustedOkHttp) {
                    overrideOkHttpClientSetup {
                        interceptors.forEach { interceptor ->
                            addInterceptor(interceptor)
                        }
                    }
                }
                // Changes made to okHttpClientBuilder after this build do not reach the client
                // Retrofit uses.
                client(okHttpClientBuilder.build())
            }
    }

    override val retrofit: Retrofit by lazy {
        retrofitBuilder.build()
    }

    /**
     * Sets the flag before running the block, which tells the lazy setup to skip adding the
     * constructor's interceptors.
     */
    protected fun overrideOkHttpClientSetup(block: OkHttpClient.Builder.() -> Unit) {
        adjustedOkHttp = true
        block(okHttpClientBuilder)
    }
}
