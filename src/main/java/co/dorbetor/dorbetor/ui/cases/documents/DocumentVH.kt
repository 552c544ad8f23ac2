/*
 * Binds one case document to a list row: assigning entity sets the file name, picks an icon from
 * the content type, then switches the icon, progress bar and action button for the uploaded,
 * in-flight or failed status. The single action button serves two roles. It opens the document url
 * through onViewClicked or asks for a retry through onRetryClicked. Both callbacks are read only
 * when the button is tapped, so they may be set after binding. Each assignment re-applies these
 * views from the new entity, which lets a recycled holder show another document.
 */
package co.dorbetor.dorbetor.ui.cases.documents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.ui.cases.models.SupportedMimeType
import co.dorbetor.dorbetor.ui.cases.models.UiDocument
import co.dorbetor.dorbetor.ui.cases.models.UploadStatus
import com.dorbetor.dorbetor.ui.themeColor
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class DocumentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Inflates the row without attaching it to the parent, leaving attachment to the
         * RecyclerView. viewType is not read, so every row uses the same layout.
         */
        fun create(parent: ViewGroup, viewType: Int): DocumentVH {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_case_document_item, parent, false)
            return DocumentVH(view)
        }
    }

    /**
     * Receives the document url when the view button is tapped on an uploaded row; while null,
     * taps are ignored.
     */
    var onViewClicked: ((fileUrl: String) -> Unit)? = null
    /**
     * Receives the document uid when retry is tapped on a failed row whose local uri is still
     * known.
     */
    var onRetryClicked: ((fileUid: String) -> Unit)? = null

    /**
     * Assigning null stores it but leaves all views showing the previous document, since only a
     * non-null value is bound.
     */
    var entity: UiDocument? = null
        set(value) {
            field = value
            if (value != null) {
                this.itemView.findViewById<MaterialTextView>(R.id.file_name).let {
                    it.text = value.name
                }
                // When the content type matches none of these, no image is set here and the icon
                // keeps whatever it already showed.
                value.definedContentType.also {
                    if (it == SupportedMimeType.Pdf.type) {
                        this.itemView.findViewById<AppCompatImageView>(R.id.file_icon).let {
                            it.setImageResource(R.drawable.ic_file_pdf)
                        }
                    } else if (it == SupportedMimeType.Doc.type ||
                            it == SupportedMimeType.Docx.type) {
                        this.itemView.findViewById<AppCompatImageView>(R.id.file_icon).let {
                            it.setImageResource(R.drawable.ic_case_documents)
                        }
                    } else if (it == SupportedMimeType.ImageTiff.type
                            || it == SupportedMimeType.ImagePng.type
                            || it == SupportedMimeType.ImageJpg.type) {
                        this.itemView.findViewById<AppCompatImageView>(R.id.file_icon).let {
                            it.setImageResource(R.drawable.ic_file_image)
                        }
                    }
                }

                // This must run after the type step, because the Failed branch overwrites the type
                // icon with the error icon.
                when (value.status) {
                    UploadStatus.Uploaded -> {
                        this.itemView.findViewById<AppCompatImageView>(R.id.file_icon).let {
                            it.visibility = View.VISIBLE
                        }
                        this.itemView.findViewById<ProgressBar>(R.id.progress).let {
                            it.visibility = View.GONE
                        }
                        this.itemView.findViewById<MaterialButton>(R.id.view_results).let {
                            it.text = it.context.getString(R.string.view)
                            it.setTextColor(this.itemView.context.themeColor(R.attr.colorPrimary))
                            // A null or empty url hides the button with INVISIBLE rather than
                            // GONE, so its space in the row is kept.
                            it.visibility = if (value.url?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
                            // The listener captures this value, so a tap reports the url of the
                            // document bound at that moment.
                            it.setOnClickListener { view ->
                                onViewClicked?.invoke(value.url ?: "")
                            }
                        }
                    }
                    UploadStatus.InFlight -> {
                        this.itemView.findViewById<AppCompatImageView>(R.id.file_icon).let {
                            it.visibility = View.GONE
                        }
                        this.itemView.findViewById<ProgressBar>(R.id.progress).let {
                            it.visibility = View.VISIBLE
                        }
                        this.itemView.findViewById<MaterialButton>(R.id.view_results).let {
                            it.visibility = View.INVISIBLE
                            // Replaces the listener left from an earlier binding of this holder,
                            // so no view or retry action stays attached.
                            it.setOnClickListener { _ ->
                                // Clicks do nothing while the upload is running
                            }
                        }
                    }
                    UploadStatus.Failed -> {
                        this.itemView.findViewById<AppCompatImageView>(R.id.file_icon).let {
                            it.visibility = View.VISIBLE
                            it.setImageResource(R.drawable.ic_alert_error)
                        }
                        this.itemView.findViewById<ProgressBar>(R.id.progress).let {
                            it.visibility = View.GONE
                        }
                        this.itemView.findViewById<MaterialButton>(R.id.view_results).let {
                            // Uploaded and Failed each set their own text and colour, because a
                            // recycled button may still carry the other state's look.
                            it.text = it.context.getString(R.string.retry)
                            it.setTextColor(this.itemView.context.themeColor(R.attr.colorError))
                            it.visibility = View.VISIBLE
                            it.setOnClickListener { view ->
                                // A retry is only possible while the local file uri is known
                                if (value.uri != null) {
                                    onRetryClicked?.invoke(value.uid)
                                }
                            }
                        }
                    }
                }
            }
        }
}
