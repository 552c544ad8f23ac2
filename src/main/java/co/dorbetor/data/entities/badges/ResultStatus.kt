/*
 * Pass, fail or expired outcome shared by badges and certifications.
 */
package co.dorbetor.data.entities.badges

enum class ResultStatus {
    pass,
    fail,
    expired
}
