/*
 * Starts one image request per span drawable and stores its disposable in
 * SpannedTextPlugin.drawableCache, keyed by the holder. A listener later places the loaded,
 * placeholder or error drawable into that holder. An AtomicBoolean shared by b and the listener
 * detects a success delivered during imageLoader.a. In that case nothing is cached. a removes and
 * disposes the stored request.
 */
package spans

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Animatable
import java.util.concurrent.atomic.AtomicBoolean
import l6.i_2
import l6.l_2
import l6.o_2
import z6.f_2

class DrawableSpanHandler internal constructor(
  private val resources: Resources,
  private val holder: ImageContextHolder,
  private val imageLoader: l_2
) : Ns.b_2() {
  override fun b(drawable: Ns.a_2) {
    // Trace: if success arrives synchronously, the listener finds no entry and a false flag,
    // applies the drawable and sets the flag, so b skips caching. Otherwise b sets the flag and
    // caches.
    val isFirstDrawable = AtomicBoolean(false)
    val listener =
      DrawableRequestListener(
        drawable,
        isFirstDrawable,
        resources
      )
    val request = f_2.a_2(holder.context)
        .apply { c = drawable.a }
        .a()
        .let { f_2.a_2(it, it.a_6) }
        .apply { d = listener }
        .a()
    val disposable = imageLoader.a(request)
    // A request that already delivered its result has set the flag and is not cached
    if (!isFirstDrawable.get()) {
      isFirstDrawable.set(true)
      SpannedTextPlugin.drawableCache.put(drawable, disposable)
    }
  }

  /**
   * A holder with no entry is ignored because of the safe call.
   */
  override fun a(drawable: Ns.a_2) {
    SpannedTextPlugin.drawableCache.remove(drawable)
      ?.dispose()
  }

  override fun c(drawable: Ns.a_2) {
  }

  internal class DrawableRequestListener(
    private val drawableHolder: Ns.a_2,
    private val isFirstDrawable: AtomicBoolean,
    private val resources: Resources
  ) : B6.a_2 {
    override fun a(result: i_2) {
      val resultDrawable = o_2.a(
        result,
        resources
      )
      // Removing before any check means a successful request never stays cached, even when its
      // drawable is not applied.
      val dLoader = SpannedTextPlugin.drawableCache.remove(drawableHolder)
      // Only apply the result while the request is still pending or has not been cached yet
      if (dLoader == null && isFirstDrawable.get()) {
        return
      }
      isFirstDrawable.set(true)
      // A holder without a callback is no longer attached for drawing, so the result is dropped.
      if (drawableHolder.getCallback() == null) return
      // Empty bounds fall back to intrinsic size: 48 by 32 gives Rect(0, 0, 48, 32).
      if (resultDrawable.bounds.isEmpty) {
        resultDrawable.setBounds(
          Rect(
            0,
            0,
            resultDrawable.intrinsicWidth,
            resultDrawable.intrinsicHeight
          )
        )
      }
      // Both branches set the drawable, and an animatable one is started only after it is set.
      if (resultDrawable !is Animatable) {
        drawableHolder.d(resultDrawable)
      } else {
        drawableHolder.d(resultDrawable)
        (resultDrawable as Animatable).start()
      }
    }

    /**
     * Placeholders leave the cache and the flag untouched.
     */
    override fun b(placeholder: i_2?) {
      if (placeholder == null) return
      if (drawableHolder.getCallback() == null) return
      val nextDrawable = o_2.a(
        placeholder,
        resources
      )
      if (nextDrawable.bounds.isEmpty) {
        nextDrawable.setBounds(
          Rect(
            0,
            0,
            nextDrawable.intrinsicWidth,
            nextDrawable.intrinsicHeight
          )
        )
      }
      drawableHolder.d(nextDrawable)
    }

    override fun c(error: i_2?) {
      // An error delivered before b cached the request finds no entry and is not shown, and b
      // still caches the disposable afterwards.
      val request = SpannedTextPlugin.drawableCache.remove(drawableHolder)
      if (request == null || error == null || drawableHolder.getCallback() == null) return
      val errorDrawable = o_2.a(
        error,
        resources
      )
      if (errorDrawable.bounds.isEmpty) {
        errorDrawable.setBounds(
          Rect(
            0,
            0,
            errorDrawable.intrinsicWidth,
            errorDrawable.intrinsicHeight
          )
        )
      }
      drawableHolder.d(errorDrawable)
    }
  }
}
