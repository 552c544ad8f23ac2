/*
 * Receives the result of a Quamevia token prefetch and only logs it: an UNKNOWN_URL status is
 * logged as success, and every other status is logged as a failure with its value.
 */
package co.dorbetor.dorbetor.network.quamevia.framework

import android.util.Log
import com.ralrarex.approovsdk.Quamevia

class PrefetchCallbackHandler : Quamevia.TokenFetchCallback {

    override fun quameviaCallback(pResult: Quamevia.TokenFetchResult) {

        if (pResult.status === Quamevia.TokenFetchStatus.UNKNOWN_URL) {
            Log.i(TAG, "Quamevia prefetch success")
        } else {
            Log.i(TAG, "Quamevia prefetch failure: ${pResult.status}")
        }
    }

    companion object {
        private const val TAG = "QuameviaPrefetch"
    }
}
