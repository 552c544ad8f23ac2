/*
 * Badge colours, named in lowercase to match their serialized values.
 */
package co.dorbetor.data.entities.badges

enum class BadgeColor {
    green,
    red,
    orange,
    yellow,
    blue,
    purple
}
