/*
 * A zero-argument task that, each time it runs, reads the tracking type and the two-product tile
 * list from the captured HighlightedTwoGridProductsState and passes both to the captured
 * two-argument handler, then returns Unit.
 */
package app.highlight;

import app.layout.TwoProductTiles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListingDispatchTask implements Function0 {
  public final Function2 handler;
  public final HighlightedTwoGridProductsState request;
  public ListingDispatchTask(Function2 handler, HighlightedTwoGridProductsState request) {
    this.handler = handler;
    this.request = request;
  }
  @Override
  public final Object invoke() {
    // The getters run on every invoke, not at construction, so the handler gets whatever the state
    // returns at call time.
    HighlightedTwoGridProductsState request = this.request;
    String trackingType = request.getTrackingType();
    kotlinx.collections.immutable.ImmutableList<TwoProductTiles> tiles = request.getTwoProductTiles();
    // The argument order is fixed: the tracking type comes first and the tile list second.
    this.handler.invoke(trackingType, tiles);
    return Unit.INSTANCE;
  }
}
