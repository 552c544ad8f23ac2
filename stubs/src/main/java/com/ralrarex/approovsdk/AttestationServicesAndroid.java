// Stand-in for the attestation SDK's internal class com.ralrarex.approovsdk.AttestationServicesAndroid, whose real
// code is not available; it only reports an SDK id of 0.
package com.ralrarex.approovsdk;

final class AttestationServicesAndroid {
    AttestationServicesAndroid(Object x) {
    }

    long c() {
        return 0L;
    }
}
