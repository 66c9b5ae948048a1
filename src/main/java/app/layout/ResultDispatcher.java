/*
 * A no-argument function whose kind selects one of four computations on target. Kind 0 builds a
 * pair of positions from a G.Q_2; the other kinds return the result of a static call on an
 * Application, an IntercomPostActivity or a BrazeConfig.
 */
package app.layout;

import android.app.Application;

import app.lambda.getMessageVersion;

import com.braze.configuration.BrazeConfig;
import com.braze.configuration.RuntimeAppConfigurationProvider;

import io.intercom.android.sdk.post.IntercomPostActivity;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ResultDispatcher implements Function0 {
    // selects the action that invoke() performs
    public final int kind;
    /**
     * Must have the type that kind expects, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public ResultDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                G.Q_2 lazyListState = (G.Q_2) this.target;
                int index = lazyListState.h();
                G.o_2 item = (G.o_2) CollectionsKt.S(lazyListState.j().h());
                // When the item taken from the list is null, the second component falls back to
                // the first, so h() = 3 with no item gives (3, 3).
                return new Pair(Integer.valueOf(index), Integer.valueOf(item != null ? item.getIndex() : index));
            case 1:
                return getMessageVersion.Q0((Application) this.target);
            case 2:
                return IntercomPostActivity.L((IntercomPostActivity) this.target);
            // Any kind other than 0, 1 or 2, including negative values, ends up here.
            default:
                return RuntimeAppConfigurationProvider.a((BrazeConfig) this.target);
        }
    }
}
