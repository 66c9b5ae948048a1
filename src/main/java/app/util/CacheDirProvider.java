/*
 * No-argument callback with two modes: mode 0 returns the given Context's cache directory after
 * ensuring it exists, and any other mode sends AddressIntent.OnEditPinClicked to a stored
 * Function1 and returns Unit.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import app.address6.AddressIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CacheDirProvider implements Function0 {
    public final int mode;
    public final Object target;

    public CacheDirProvider(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                Bitmap.Config[] configs = k6.n_2.a;
                File cacheDir = context.getCacheDir();
                // A null cache directory fails fast with IllegalStateException; mkdirs creates the
                // directory and any missing parents, and its false result when the directory
                // already exists is ignored.
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                cacheDir.mkdirs();
                return cacheDir;
            default:
                ((Function1) obj).invoke(AddressIntent.OnEditPinClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
