/*
 * A zero-argument task that, each time it runs, reads the tracking type and the three-product tile
 * list from the captured HighlightedThreeGridProductsState and passes both to the captured
 * two-argument handler, then returns Unit.
 */
package app.highlight;

import app.layout.ThreeProductTiles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PayloadDispatchTask implements Function0 {
  public final Function2 handler;
  public final HighlightedThreeGridProductsState request;
  public PayloadDispatchTask(Function2 handler, HighlightedThreeGridProductsState request) {
    this.handler = handler;
    this.request = request;
  }
  @Override
  public final Object invoke() {
    // The state is read on every invoke rather than stored as values, so the handler sees the
    // getters' results at call time.
    HighlightedThreeGridProductsState request = this.request;
    String trackingType = request.getTrackingType();
    kotlinx.collections.immutable.ImmutableList<ThreeProductTiles> tiles = request.getThreeProductTiles();
    // The handler always gets the tracking type first and the tile list second.
    this.handler.invoke(trackingType, tiles);
    return Unit.INSTANCE;
  }
}
