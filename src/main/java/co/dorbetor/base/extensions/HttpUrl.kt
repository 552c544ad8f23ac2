/*
 * Copies an OkHttp URL into a builder and rebuilds it with the https scheme.
 */
package co.dorbetor.base.extensions

import okhttp3.HttpUrl

fun HttpUrl.enforceHttps(): HttpUrl = this.newBuilder()
	.scheme("https")
	.build()
