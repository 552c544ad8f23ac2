/*
 * Builds an OkHttp certificate pinner from the public-key pins held by the Quamevia SDK, adding
 * each pin under its domain with the sha256/ prefix that OkHttp expects.
 */
package co.dorbetor.dorbetor.network.quamevia.framework

import com.ralrarex.approovsdk.Quamevia
import okhttp3.CertificatePinner

object QuameviaPinner {
    fun build(): CertificatePinner {
        val builder = CertificatePinner.Builder()
        val sdkPins = Quamevia.getPins("public-key-sha256")
        sdkPins.forEach { (domain, pins) ->
            pins.forEach { pin -> builder.add(domain, "sha256/$pin") }
        }
        return builder.build()
    }
}
