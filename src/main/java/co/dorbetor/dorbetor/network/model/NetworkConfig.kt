package co.dorbetor.dorbetor.network.model

/**
 * [fullUrl] is the Retrofit base URL: absolute and ending with `/`.
 */
data class NetworkConfig(val fullUrl: String)
