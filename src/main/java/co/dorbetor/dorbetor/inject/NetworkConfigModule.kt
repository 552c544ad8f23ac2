package co.dorbetor.dorbetor.inject

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object NetworkConfigModule {

    /**
     * The API base URL is a setting: the system property `api.url`, else the local backend stand-in.
     */
    @Provides
    @Named("api-url")
    fun providesApiUrl(): String = System.getProperty("api.url") ?: "http://127.0.0.1:8080/"

    @Provides
    @Named("quamevia-config-key")
    fun providesQuameviaConfigKey(): String = System.getProperty("quamevia.config") ?: "local"
}
