/*
 * A no-argument function that returns, boxed, the line of the item's text layout that contains the
 * stored offset, using the layout's paragraph line lookup.
 */
package ui;

import kotlin.jvm.functions.Function0;

import text.TextLayout;

public final class LazyValueReader implements Function0 {

  public final IndexedItem item;
  public final int nodeId;

  public LazyValueReader(IndexedItem item, int nodeId) {
    this.item = item;
    this.nodeId = nodeId;
  }

  @Override
  public final Object invoke() {
    TextLayout layout = item.layout;
    return layout.paragraphs.lineForOffset(nodeId);
  }
}
