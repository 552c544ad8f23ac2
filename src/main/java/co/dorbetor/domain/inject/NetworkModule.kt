/*
 * Builds the shared network stack. An unscoped provider assembles a Quamevia-bound component from
 * the API URL, a config key, a Gson converter and an interceptor chain, and a singleton provider
 * supplies NetworkResolver.
 */
package co.dorbetor.domain.inject

import android.content.Context
import co.dorbetor.base.gson
import co.dorbetor.dorbetor.network.NetworkResolver
import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent
import co.dorbetor.dorbetor.network.config.http.APIFailureInterceptor
import co.dorbetor.dorbetor.network.model.NetworkConfig
import co.dorbetor.domain.BuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
	@Provides
	@Named("quamevia-network-bound-config")
	fun providesQuameviaNetworkBound(
		@ApplicationContext context: Context,
		@Named("quamevia-config-key") configKey: String,
		@Named("api-url") apiUrl: String
	): QuameviaBoundNetworkComponent {
		val networkConfig = NetworkConfig(apiUrl)

		// Order matters here. In QA builds the list is [body logger, failure interceptor], so full
		// request and response bodies are logged; other builds get only [failure interceptor].
		val interceptors = buildList<Interceptor> {
			if (BuildConfig.QA) {
				val httpInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
				add(httpInterceptor)
			}
			add(APIFailureInterceptor())
		}.toList()

		val convertors = listOf(GsonConverterFactory.create(gson))

		return QuameviaBoundNetworkComponent(context, configKey, networkConfig, convertors, interceptors = interceptors)
	}

	/**
	 * Singleton-scoped, so there is one NetworkResolver per application component, whereas the
	 * component above is rebuilt for each injection.
	 */
	@Provides
	@Singleton
	fun providesNetworkResolver(@ApplicationContext context: Context) = NetworkResolver(context)
}
