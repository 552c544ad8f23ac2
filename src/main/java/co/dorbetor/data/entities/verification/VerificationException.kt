/*
 * Names the ways a verification can fail, each tied to a fixed numeric code.
 */
package co.dorbetor.data.entities.verification

enum class VerificationException {
    CommNotVerifiedException,
    VerificationIncorrect,
    NoSuchVerification,
    VerificationExpired
    ;

    /**
     * Each entry maps to its own value, so a code identifies exactly one entry.
     */
    val code: Int
        get() = when (this) {
            CommNotVerifiedException -> 401
            VerificationIncorrect -> 403
            NoSuchVerification -> 404
            VerificationExpired -> 408
        }
}
