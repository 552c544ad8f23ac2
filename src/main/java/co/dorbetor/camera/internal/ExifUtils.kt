/*
 * Works out and applies image orientation. Orientation is first read from the file's EXIF tag and
 * reduced to the codes 1, 3, 6, 7 or 8, or -1 when unknown. If that fails, the media store's
 * degree column for the file is used, and the file may be registered there first.
 * `rotateImageIfNeeded` turns that code into a rotated or flipped copy of the bitmap.
 * `decodeExifOrientation` and `computeExifOrientation` convert between EXIF orientation constants
 * and a `Matrix` or a rotation/mirror pair.
 */
package co.dorbetor.camera.internal

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException

/**
 * Returns an identity `Matrix` for normal, undefined or unrecognised values, so callers always get
 * a usable matrix.
 */
fun decodeExifOrientation(exifOrientation: Int): Matrix {
    val matrix = Matrix()

    // Apply transformation corresponding to declared EXIF orientation
    when (exifOrientation) {
        ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_UNDEFINED -> Unit
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f,1f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f,-1f)
        // Post-operations apply in call order: mirror horizontally first, then rotate.
        ExifInterface.ORIENTATION_TRANSPOSE -> {
            matrix.postScale(-1f,1f)
            matrix.postRotate(270f)
        }
        ExifInterface.ORIENTATION_TRANSVERSE -> {
            matrix.postScale(-1f,1f)
            matrix.postRotate(90f)
        }

        // Error out if the EXIF orientation is invalid
        else -> Log.e("exif", "Invalid orientation: $exifOrientation")
    }

    return matrix
}

/**
 * Returns the given bitmap, or one decoded from `photoPath` if it is null, rotated to match its
 * orientation. Returns null if reading the orientation or decoding throws.
 */
fun rotateImageIfNeeded(
    image: Bitmap?,
    context: Context,
    photoPath: String
): Bitmap? {
    val orientation: Int
    var rotatedBitmap = image
    try {
        // Get orientation of the image from photoPath
        orientation = getImageOrientation(context, photoPath)

        if (rotatedBitmap == null) {
            rotatedBitmap =
                BitmapFactory.decodeFile(
                    photoPath,
                    BitmapFactory.Options()
                )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }

    try {

        // Only codes 3, 6, 7 and 8 transform the bitmap; code 1 or -1 returns it unchanged. For
        // example, code 6 gives a 90° rotation, so a 400×300 bitmap comes out 300×400.
        rotatedBitmap = when (orientation) {
            3 -> rotateBitmap(rotatedBitmap, 180f)
            6 -> rotateBitmap(rotatedBitmap, 90f)
            7 -> flipBitmap(rotatedBitmap)
            8 -> rotateBitmap(rotatedBitmap, 270f)
            else -> return rotatedBitmap
        }

        return rotatedBitmap
    } catch (e: Exception) {
        e.printStackTrace()
        // If the transform throws, the untransformed bitmap is returned instead of null.
        return rotatedBitmap
    }
}

// returns -1, if image orientation could not be determined.
// otherwise, returns the EXIF orientation value
fun getImageOrientation(context: Context, imagePath: String): Int {
    // EXIF codes are all positive, so -1 (unknown or unreadable) is what triggers the media store
    // fallback.
    val orientation: Int = getOrientationFromExif(imagePath)
    return if (orientation > 0) {
        orientation
    } else getOrientationFromMediaStore(
        context,
        imagePath
    )
}

private fun getOrientationFromExif(imagePath: String): Int {
    // If the file cannot be read, this value stays undefined and maps to -1 below.
    var orientation = ExifInterface.ORIENTATION_UNDEFINED
    try {
        val exifReader = ExifInterface(imagePath)
        orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    } catch (e: IOException) {
        Log.d("camera-exif", "Unable to get image exif orientation")
    }
    // The codes match the EXIF orientation tag values. Flips other than transverse, and undefined,
    // all become -1.
    var orientationCode = -1
    if (orientation == ExifInterface.ORIENTATION_NORMAL) {
        // We only recognize a subset of orientation tag values
        orientationCode = 1
    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
        orientationCode = 3
    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
        orientationCode = 6
    } else if (orientation == ExifInterface.ORIENTATION_TRANSVERSE) {
        orientationCode = 7
    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
        orientationCode = 8
    }
    return orientationCode
}

private fun getOrientationFromMediaStore(context: Context, imagePath: String): Int {
    val imageContentUri = getImageContentUri(context, imagePath) ?: return -1
    var orientation = -1
    val projection = arrayOf(MediaStore.Images.ImageColumns.ORIENTATION)
    val cursor = context.contentResolver.query(imageContentUri, projection, null, null, null)
    if (cursor != null && cursor.moveToFirst()) {
        // Maps the media store's degrees to EXIF codes, e.g. 90 → 6. Any other value gives -1.
        orientation = when (cursor.getInt(0)) {
            0 -> 1
            90 -> 6
            180 -> 3
            270 -> 8
            else -> -1
        }
    }
    cursor?.close()
    return orientation
}

private fun getImageContentUri(context: Context, photoPath: String): Uri? {
    try {
        // Looks the image up by its file path in the `_data` column of external images.
        val cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.ImageColumns._ID), "_data=? ", arrayOf(photoPath), null)
        return if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(0)
            cursor.close()
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
        } else if (File(photoPath).exists()) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, photoPath)
            context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Reached only when the lookup or insert threw.
    return null
}

fun rotateBitmap(source: Bitmap?, angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    // Filtering is on, and the output size follows the rotation, e.g. 90° swaps width and height.
    return Bitmap.createBitmap(source!!, 0, 0, source.width, source.height, matrix, true)
}

fun flipBitmap(src: Bitmap?): Bitmap {
    val matrix = Matrix()
    // Mirroring then turning 90° is the transform used for orientation code 7.
    matrix.postScale(-1f, 1f)
    matrix.postRotate(90f)
    return Bitmap.createBitmap(src!!, 0, 0, src.width, src.height, matrix, true)
}

/**
 * Any angle other than 0, 90, 180 or 270 (e.g. -90 or 360) gives undefined.
 */
fun computeExifOrientation(rotationDegrees: Int, mirrored: Boolean) = when {
    rotationDegrees == 0 && !mirrored -> ExifInterface.ORIENTATION_NORMAL
    rotationDegrees == 0 && mirrored -> ExifInterface.ORIENTATION_FLIP_HORIZONTAL
    rotationDegrees == 180 && !mirrored -> ExifInterface.ORIENTATION_ROTATE_180
    rotationDegrees == 180 && mirrored -> ExifInterface.ORIENTATION_FLIP_VERTICAL
    rotationDegrees == 90 && !mirrored -> ExifInterface.ORIENTATION_ROTATE_90
    rotationDegrees == 90 && mirrored -> ExifInterface.ORIENTATION_TRANSPOSE
    rotationDegrees == 270 && mirrored -> ExifInterface.ORIENTATION_TRANSVERSE
    rotationDegrees == 270 && !mirrored -> ExifInterface.ORIENTATION_ROTATE_270
    else -> ExifInterface.ORIENTATION_UNDEFINED
}
