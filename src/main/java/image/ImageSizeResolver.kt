package image

import coil.size.Size
import coil.size.SizeResolver

/** The size images are decoded at for the kit's image views: the image's own size. */
class ImageSizeResolver : SizeResolver {
    override suspend fun size(): Size = Size.ORIGINAL
}
