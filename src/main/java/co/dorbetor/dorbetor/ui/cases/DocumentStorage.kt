/*
 * Pairs a document's Uri with its UiDocument so the two can be saved to and rebuilt from one
 * Parcel.
 */
package co.dorbetor.dorbetor.ui.cases

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import co.dorbetor.dorbetor.ui.cases.models.UiDocument

data class DocumentStorage(val uri: Uri, val doc: UiDocument) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel, which reads the Uri first and then the
     * document.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        doc.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<DocumentStorage> {
        override fun createFromParcel(parcel: Parcel): DocumentStorage =
            DocumentStorage(
                parcel.readParcelable(DocumentStorage::class.java.classLoader),
                UiDocument.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<DocumentStorage?> = arrayOfNulls(size)
    }
}
