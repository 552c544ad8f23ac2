/*
 * Holds the MIME type strings as singleton subclasses, which a `when` can match exhaustively.
 */
package co.dorbetor.dorbetor.ui.cases.models

sealed class SupportedMimeType(val type: String) {

    object ImageJpg : SupportedMimeType(type = "image/jpeg")

    object ImagePng : SupportedMimeType(type = "image/png")

    object ImageTiff : SupportedMimeType(type = "image/tiff")

    object Pdf : SupportedMimeType(type = "application/pdf")

    object Doc : SupportedMimeType(type = "application/msword")

    object Docx : SupportedMimeType(type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document")

    companion object {
        /**
         * Builds a fresh list of all six types in declaration order, so any new subclass has to be
         * added here as well.
         */
        fun toList(): List<SupportedMimeType> {
            return listOf(
                ImageJpg,
                ImagePng,
                ImageTiff,
                Pdf,
                Doc,
                Docx,
            )
        }
    }
}
