/*
 * Keeps bitmaps in an LruCache whose capacity is measured in bytes, not entries. Each put stores
 * the bitmap with its byte size, and the cache evicts least recently used entries once the stored
 * sizes add up to more than maxBytes.
 */
package app.cache2

import android.graphics.Bitmap
import android.util.LruCache

class BitmapCache(maxBytes: Int) {

    private val cache: BitmapLruCache

    init {
        cache = BitmapLruCache(maxBytes)
    }

    fun put(key: String, bitmap: Bitmap) {
        val byteCount = try {
            bitmap.allocationByteCount
        } catch (e: Exception) {
            // Estimate the size from the pixel format
            val bytesPerPixel = if (bitmap.config == Bitmap.Config.ALPHA_8) 1
            else if (bitmap.config == Bitmap.Config.RGB_565 || bitmap.config == Bitmap.Config.ARGB_4444) 2
            else if (bitmap.config == Bitmap.Config.RGBA_F16) 8
            else 4
            bytesPerPixel * (bitmap.height * bitmap.width)
        }
        cache.put(key, BitmapEntry(bitmap, byteCount))
    }

    private class BitmapLruCache(maxMemory: Int) :
        LruCache<String, BitmapEntry>(maxMemory) {
        /**
         * Returns the size captured at put time, so the cache's running total doesn't change if
         * the bitmap changes later.
         */
        override fun sizeOf(
            key: String,
            value: BitmapEntry
        ): Int = value.byteCount
    }

    private class BitmapEntry(val bitmap: Bitmap, val byteCount: Int)
}
