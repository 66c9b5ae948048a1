/*
 * Function0 with a target whose type depends on kind: a File for kind 0, an h9_2 for kind 1 and a
 * Function0 for any other kind, each passed to its own static call.
 */
package app.braze.callbacks;

import app.core.h9_2;
import app.core.od_2;

import com.braze.support.BrazeFileUtils;

import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class FileOrHeaderSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public FileOrHeaderSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeFileUtils.h((File) this.target);
            case 1:
                return od_2.a((h9_2) this.target);
            // HomeHeaderKt.b receives the stored Function0 itself; it is not invoked here.
            default:
                return HomeHeaderKt.b((Function0) this.target);
        }
    }
}
