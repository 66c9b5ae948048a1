/*
 * Function0 that returns BrazeFileUtils.b() for kind 0 and q1_2.a() otherwise; the kind is final,
 * so one instance always takes the same branch.
 */
package app.braze.callbacks;

import app.core.q1_2;

import com.braze.support.BrazeFileUtils;

import kotlin.jvm.functions.Function0;

public final class FileOrStateSupplier implements Function0 {
    public final int kind;

    public FileOrStateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeFileUtils.b();
            default:
                return q1_2.a();
        }
    }
}
