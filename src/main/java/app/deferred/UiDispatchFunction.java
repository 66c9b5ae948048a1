/*
 * Bundles unrelated deferred actions behind one Kotlin Function0, casting the captured argument by
 * kind. Kinds 1, 2 and the default act by side effect and return Unit; kinds 0 and 3 return a
 * computed value.
 */
package app.deferred;

import androidx.lifecycle.LifecycleOwnerKt;

import app.checkout.delivery.CheckoutEvent;
import app.compose.graphics.Color2;
import app.compose.graphics.ColorKt;
import app.compose.material.ColorSchemeCache;
import app.compose.material.ColorSchemeLocals;
import app.compose.material.ComposeLocals;
import app.compose.material.ComposeScope;
import app.compose.material.LayoutDirection;
import app.compose.material.LayoutLocals;
import app.compose.node.BoxWithConstraintsKt;
import app.compose.runtime.MutableState;
import app.compose.theme.ColorScheme;
import app.coroutines.CoroutineLauncher;

import app.core.ag_2;
import app.core.m9_2;

import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment;
import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment$b;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of several actions on the captured argument, chosen by kind.
public final class UiDispatchFunction
    implements Function0 {

    /**
     * Its type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object arg;
    public final int kind;

    public UiDispatchFunction(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return ag_2.c((m9_2) arg);
            case 1: {
                ProductDetailFragment fragment = (ProductDetailFragment) arg;
                // The work is launched in the fragment's lifecycle scope, so it is bound to the
                // fragment's lifecycle rather than to this call.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new ProductDetailFragment$b(fragment, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                ((MutableState) arg).setValue(false);
                return Unit.INSTANCE;
            }
            case 3: {
                // A provided scheme wins; otherwise pick one from the content color's luminance.
                ComposeScope scope = (ComposeScope) arg;
                ColorSchemeCache colorSchemeCache = (ColorSchemeCache) BoxWithConstraintsKt.readLocal(scope, ColorSchemeLocals.LocalColorScheme);
                // Both the cache and its colors must be non-null to win; if either is null, the
                // scheme is derived instead.
                if (colorSchemeCache != null) { ColorScheme value = colorSchemeCache.colors; if (value != null) return value; }
                long localColor = ((Color2) BoxWithConstraintsKt.readLocal(scope, ComposeLocals.LocalContentColor)).value;
                // Luminance is used only in left-to-right layouts; right-to-left always gets
                // FallbackColorScheme. A white content color, luminance 1.0, gives
                // LightColorScheme; black, 0.0, gives DarkColorScheme, as does exactly 0.5, since
                // the test is strict.
                if (((LayoutDirection) BoxWithConstraintsKt.readLocal(scope, LayoutLocals.LocalLayoutDirection)).isLtr()) { double luminance = ColorKt.luminance(localColor); if (luminance > 0.5) { return ColorSchemeLocals.LightColorScheme; } else { return ColorSchemeLocals.DarkColorScheme; } } else { return ColorSchemeLocals.FallbackColorScheme; }
            }
            // Every kind above 3, and any negative kind, sends CartSummaryInfoClicked to the
            // captured callback.
            default: {
                Function1 cb = (Function1) arg;
                cb.invoke(CheckoutEvent.CartSummaryInfoClicked.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
