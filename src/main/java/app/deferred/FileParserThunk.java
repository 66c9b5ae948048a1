/*
 * One-argument function that casts its input to File and returns mf_2.a for it; a non-File input
 * throws ClassCastException.
 */
package app.deferred;

import app.core.mf_2;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FileParserThunk implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        return mf_2.a((File) arg);
    }
}
