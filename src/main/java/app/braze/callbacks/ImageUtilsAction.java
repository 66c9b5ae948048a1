/*
 * Runs a deferred step chosen by kind: kind 0 returns BrazeImageUtils.l of an ImageView target,
 * and any other kind casts target to o_2 and sets its field f to false.
 */
package app.braze.callbacks;

import android.widget.ImageView;

import com.braze.support.BrazeImageUtils;

import w.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageUtilsAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ImageUtilsAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ImageView imageView = (ImageView) this.target;
                // Only the default branch returns Unit; kind 0 returns whatever BrazeImageUtils.l
                // yields.
                return BrazeImageUtils.l(imageView);
            default:
                o_2 model = (o_2) this.target;
                model.f = false;
                return Unit.INSTANCE;
        }
    }
}
