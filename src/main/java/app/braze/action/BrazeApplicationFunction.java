/*
 * Kotlin no-argument function whose work is chosen by kind. Kind 0 casts target to a Card and
 * returns BaseCardView.b of it. Any other kind casts target to an Application and returns
 * getMessageVersion.G of it.
 */
package app.braze.action;

import android.app.Application;

import app.lambda.getMessageVersion;

import com.braze.models.cards.Card;
import com.braze.ui.widget.BaseCardView;

import kotlin.jvm.functions.Function0;

public final class BrazeApplicationFunction implements Function0 {
    public final int kind;
    public final Object target;

    public BrazeApplicationFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any kind but 0, for example 1 or -5, takes the default branch.
        switch (kind) {
            case 0:
                return BaseCardView.b((Card) target);
            default:
                return getMessageVersion.G((Application) target);
        }
    }
}
