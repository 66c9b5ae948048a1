/*
 * Four-argument factory that casts its arguments, in order, to a coroutine context, an Android
 * context, a colour palette and a screen density, and builds a ContextualActions from them.
 */
package ui;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

import metrics.ScreenDensity;

public final class CartDataSource implements Function4{

  public CartDataSource() { }

  @Override
  public Object invoke(Object p0, Object p1, Object p2, Object p3) {
    return new ContextualActions(
        (CoroutineContext) p0,
        (Context) p1,
        (ColorPalette) p2,
        (ScreenDensity) p3);
  }
}
