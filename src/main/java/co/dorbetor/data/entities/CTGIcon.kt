/*
 * Pairs the PNG and SVG string forms of one icon.
 */
package co.dorbetor.data.entities

data class CTGIcon(
    val png: String,
    val svg: String
)
