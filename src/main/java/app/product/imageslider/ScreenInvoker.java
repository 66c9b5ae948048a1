/*
 * Function2 that passes the stored ProductImageSliderState, the l_2 value and three i1_2 values,
 * in constructor order, to ProductImageSliderRenderer.renderImageDecorations, along with the q_2
 * argument and l1_2.a(28033). The Integer argument is unboxed but ignored, and the constructor's
 * trailing int is dropped, so every invoke draws with the same inputs.
 */
package app.product.imageslider;

import E.i1_2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ScreenInvoker implements Function2 {
    public final ProductImageSliderState owner;
    public final l_2 uiState;
    public final i1_2 labelFirst;
    public final i1_2 labelSecond;
    public final i1_2 labelThird;

    public ScreenInvoker(ProductImageSliderState productImageSliderState, l_2 modifier2, i1_2 listState, i1_2 listState2, i1_2 listState3, int i) {
        this.owner = productImageSliderState;
        this.uiState = modifier2;
        this.labelFirst = listState;
        this.labelSecond = listState2;
        this.labelThird = listState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        int i = l1_2.a(28033);
        ProductImageSliderRenderer.renderImageDecorations(this.owner, this.uiState, this.labelFirst, this.labelSecond, this.labelThird, composer, i);
        return Unit.INSTANCE;
    }
}
