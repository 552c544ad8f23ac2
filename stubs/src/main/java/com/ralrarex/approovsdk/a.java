// Stand-in for the attestation SDK's accessibility tracker com.ralrarex.approovsdk.a, whose real code is not
// available; it tracks nothing.
package com.ralrarex.approovsdk;

public final class a {
}
