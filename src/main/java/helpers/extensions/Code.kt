/*
 * Renders a code's qr text as a QR bitmap, 300 by 300 pixels by default, with a zero margin around
 * the pattern; encoding failures surface as a WriterException.
 */
package helpers.extensions

import android.graphics.Bitmap

import co.dorbetor.data.entities.Code

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

@Throws(WriterException::class)
fun Code.createQR(width: Int = 300, height: Int = 300): Bitmap {
    val bitMatrix = MultiFormatWriter().encode(
        qr, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.MARGIN to 0)
    )

    return BarcodeEncoder().createBitmap(bitMatrix)
}
