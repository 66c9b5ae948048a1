/*
 * Loads an image from a URL with Coil inside a produceState coroutine, turns a successful result
 * into a bitmap painter, and draws it with the given scale, alignment and color filter. The
 * painter state starts at null, and the load restarts whenever url changes.
 */
package designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * An image loaded from a URL through the app's Coil image loader. Until it has loaded (or when it
 * fails) the space the modifier gives stays empty.
 */
@Composable
fun RemoteImage(
    url: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    colorFilter: ColorFilter? = null,
) {
    val context = LocalContext.current
    // Only the loading coroutine is keyed on url; the state itself is remembered once, so on a new
    // url the previous image stays on screen until the new result replaces it.
    val painter by produceState<Painter?>(null, url) {
        val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
        val result = context.imageLoader.execute(request)
        // An ErrorResult, or a success without a drawable, sets null, and the empty Box is drawn
        // instead. Leaving composition cancels the pending load.
        value = (result as? SuccessResult)?.drawable?.toBitmap()?.asImageBitmap()?.let { BitmapPainter(it) }
    }
    // Copied to a local because a delegated property cannot be smart-cast after the null check.
    val loaded = painter
    if (loaded != null) {
        Image(loaded, contentDescription, modifier, alignment, contentScale, colorFilter = colorFilter)
    } else {
        Box(modifier)
    }
}
