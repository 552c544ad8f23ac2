/*
 * Checks whether an integer code matches one of three verification failures by comparing it with
 * that entry's code value.
 */
package co.dorbetor.data.entities.verification

fun Int.isCommunicationMethodNotVerified(): Boolean {
    return this == VerificationException.CommNotVerifiedException.code
}

fun Int.isVerificationExpired(): Boolean {
    return this == VerificationException.VerificationExpired.code
}

fun Int.isVerificationIncorrect(): Boolean {
    return this == VerificationException.VerificationIncorrect.code
}
