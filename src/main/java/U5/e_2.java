/*
 * Lazily builds one disk cache object and keeps it in the static field z_2.b, so every call after
 * the first returns that same instance. The first call, under a lock on z_2.a, makes sure the app
 * cache directory exists, resolves an "image_cache" entry inside it, gives that path to a new
 * X5.a_2.a_3 builder and stores the built result.
 */
package U5;

import Du.E_2;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import k6.z_2;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {
    public final g_2.a_2 a;

    public e_2(g_2.a_2 builder) {
        this.a = builder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        g_2.a_2 builder = this.a;
        z_2 holder = z_2.a;
        Context context = builder.a;
        X5.f_2 diskCache;
        // The null check and the store both sit inside this lock, so two threads calling at the
        // same time cannot each build a separate cache.
        synchronized (holder) {
            diskCache = z_2.b;
            if (diskCache == null) {
                X5.a_2.a_3 cacheBuilder = new X5.a_2.a_3();
                // Read only to force class initialization.
                Bitmap.Config[] configs = k6.n_2.a;
                File cacheDir = context.getCacheDir();
                // If the context reports no cache directory, no cache is built and z_2.b stays
                // null, so the next call tries again.
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                // The boolean returned by mkdirs is ignored, so a directory that cannot be created
                // does not stop the build here.
                cacheDir.mkdirs();
                File directory = kotlin.io.d_2.c(cacheDir, "image_cache");
                // Read only to force class initialization.
                String separator = E_2.b;
                cacheBuilder.a = E_2.a_2.b(directory);
                diskCache = cacheBuilder.a();
                z_2.b = diskCache;
            }
        }
        return diskCache;
    }
}
