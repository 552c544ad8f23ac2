/*
 * Encodes the receiver string as a QR code with ZXing and renders the resulting bit matrix to a
 * Bitmap. The MARGIN hint of 0 asks for no quiet-zone border, and width and height default to 300
 * each.
 */
package co.dorbetor.badges.utils

import android.graphics.Bitmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder

fun String.createQR(width: Int = 300, height: Int = 300): Bitmap {
    val matrix = MultiFormatWriter().encode(
        this,
        BarcodeFormat.QR_CODE,
        width,
        height,
        mapOf(
            EncodeHintType.MARGIN to 0,
        )
    )
    val barcodeEncoder = BarcodeEncoder()
    return barcodeEncoder.createBitmap(matrix)
}
