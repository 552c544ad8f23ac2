/*
 * Display model for a document in an upload list, parcelled by hand, with a DiffUtil callback for
 * list adapters; CREATOR must read the six fields in the same order and types that writeToParcel
 * writes them.
 */
package co.dorbetor.dorbetor.ui.cases.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import java.util.UUID

/**
 * Leaving out uid gives a random UUID, so documents with equal names stay distinct.
 */
data class UiDocument(
    val uid: String = UUID.randomUUID().toString(),
    val name: String,
    val url: String?,
    val status: UploadStatus,
    val definedContentType: String? = null,
    val uri: Uri? = null,
) : Parcelable {
    companion object {
        val DIFFER: DiffUtil.ItemCallback<UiDocument> =
            object : DiffUtil.ItemCallback<UiDocument>() {
                // Because status is part of identity, a status change counts as a different item,
                // and the adapter replaces the row rather than rebinding it.
                override fun areItemsTheSame(oldItem: UiDocument, newItem: UiDocument): Boolean =
                    oldItem.uid == newItem.uid && oldItem.status == newItem.status

                override fun areContentsTheSame(oldItem: UiDocument, newItem: UiDocument): Boolean =
                    oldItem == newItem
            }

        @JvmField
        val CREATOR: Parcelable.Creator<UiDocument> = object : Parcelable.Creator<UiDocument> {
            // The non-null reads for uid, name and status rely on writeToParcel always writing
            // them from non-null fields.
            override fun createFromParcel(parcel: Parcel) =
                UiDocument(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readParcelable(UiDocument::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readParcelable(UiDocument::class.java.classLoader)
                )

            override fun newArray(size: Int): Array<UiDocument?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeParcelable(status, flags)
        parcel.writeString(definedContentType)
        parcel.writeParcelable(uri, flags)
    }
}
