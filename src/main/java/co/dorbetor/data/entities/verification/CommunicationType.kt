/*
 * Identifies the channel, SMS or email, used for verification messages.
 */
package co.dorbetor.data.entities.verification

enum class CommunicationType {
    sms,
    email
}
