/*
 * Removes the stored bitmap from the cache collection, then calls onRecycled with null and returns
 * Unit.
 */
package app.camera;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BitmapRecycleAction implements Function0 {
    public final t0.t_2 cache;
    public final Bitmap bitmap;
    public final Function1 onRecycled;

    public BitmapRecycleAction(t0.t_2 cache, Bitmap bitmap, Function1 onRecycled) {
        this.cache = cache;
        this.bitmap = bitmap;
        this.onRecycled = onRecycled;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The removal comes first, so when onRecycled runs the bitmap is already gone from the
        // cache.
        this.cache.remove(this.bitmap);
        this.onRecycled.invoke(null);
        return Unit.INSTANCE;
    }
}
