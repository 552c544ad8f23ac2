// Stand-in for the attestation SDK's internal class com.ralrarex.approovsdk.c, whose real code is not available;
// Quamevia.getSDKVersion only constructs it.
package com.ralrarex.approovsdk;

import android.content.Context;

final class c {
    c(Object x, Context context, Object y, Object z) {
    }
}
