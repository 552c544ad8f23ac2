/*
 * Shows an image loaded from a URL with Coil in Compose, covering it with a colored layer and
 * loading or error content until the load succeeds. The caller's loader becomes LocalImageLoader
 * for everything inside, and the request is built from the URL plus the caller's builder lambda.
 * The painter's state then picks both the outer modifier and the overlay.
 */
package co.dorbetor.ui.compose.utils

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import co.dorbetor.ui.compose.extensions.defaultMinSize
import coil.ImageLoader
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    url: String,
    imageRequest: ImageRequest.Builder.() -> Unit = { crossfade(true) },
    imageLoader: ImageLoader = LocalImageLoader.current,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Crop,
    placeholderColor: Color = Color.Unspecified,
    defaultMinSizes: DefaultMinSizes = DefaultMinSizes(),
    whileLoading: @Composable () -> Unit = { CircularProgressIndicator() },
    onError: @Composable () -> Unit = { CircularProgressIndicator() },
    errorColor: Color = Color.Unspecified,
) {
    // change the image loader to use the overriden one
    CompositionLocalProvider(LocalImageLoader provides imageLoader) {
        // always execute the request
        val listener = ImagePainter.ExecuteCallback { _, _ -> true }

        val context = LocalContext.current
        // Compose the image request
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .apply(imageRequest)
            .build()

        // LocalImageLoader.current here reads the value provided just above, so this is the
        // imageLoader argument.
        val imagePainter = rememberImagePainter(
            request = imageRequest,
            imageLoader = LocalImageLoader.current,
            onExecute = listener
        )

        // until the image is loaded, or when loading failed, keep a default min size on the composable
        val defaultModifier = if (!imagePainter.state.isFinalState()) {
            modifier.defaultMinSize(defaultMinSizes)
        } else if (imagePainter.state is ImagePainter.State.Error) {
            modifier.defaultMinSize(defaultMinSizes)
        } else modifier
        // Logs under tag "image" on every recomposition.
        Log.d("image", "state=${imagePainter.state}")

        Box(
            modifier = defaultModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The Image keeps the minimum size in every state, even after the outer Box drops it.
            Image(
                painter = imagePainter,
                contentDescription = contentDescription,
                modifier = Modifier.defaultMinSize(defaultMinSizes),
                contentScale = contentScale,
                colorFilter = colorFilter
            )

            // The overlays come after the Image in the Box, so they draw on top of it, and
            // matchParentSize fits them to the Box.
            when {
                !imagePainter.state.isFinalState() -> {
                    Spacer(
                        Modifier
                            .matchParentSize()
                            .background(placeholderColor)
                    )
                    whileLoading()
                }
                imagePainter.state is ImagePainter.State.Error -> {
                    Spacer(
                        Modifier
                            .matchParentSize()
                            .background(errorColor)
                    )
                    onError()
                }
                else -> {}
            }
        }
    }
}

/**
 * Empty and Loading are not final states.
 */
private fun ImagePainter.State.isFinalState() =
    this is ImagePainter.State.Success || this is ImagePainter.State.Error
