/*
 * Computes, on demand, an anchor in the item's text at one edge of a boundary range limited to a
 * lazily supplied line. The boundary around index comes from the item's text layout. Each edge is
 * then held to that line, and the start or end edge is picked from where target and index fall and
 * from whether the start-handle flag and the cross state agree.
 */
package ui;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import text.Paragraphs;
import text.TextLayout;
import text.TextRanges;

public final class LazyIndexResolver implements Function0 {

  public final IndexedItem item;
  public final int index;
  public final int target;
  public final HandleLayout context;
  public final Object lazyValue;

  public LazyIndexResolver(IndexedItem item, int index, int target, HandleLayout context, Lazy lazyValue) {
    this.item = item;
    this.index = index;
    this.target = target;
    this.context = context;
    this.lazyValue = lazyValue;
  }

  @Override
  public final Object invoke() {
    boolean expression;
    int breakPoint = ((Number) ((Lazy) lazyValue).getValue()).intValue();
    HandleLayout itemProvider = context;
    boolean isRtl = itemProvider.startHandle;
    boolean isRtlLayout = itemProvider.crossState() == CrossState.CROSSED;
    IndexedItem contentType = item;
    TextLayout layout = contentType.layout;
    // The boundary is packed with the start in the high 32 bits and the end in the low 32 bits;
    // for example, 0x0000000500000009 gives start 5 and end 9.
    long range = layout.boundaryAt(index);
    Paragraphs breaks = layout.paragraphs;
    int rangeDefault = TextRanges.DEFAULT;
    int breakIndex = breaks.lineForOffset((int) (range >> 32));
    int exclusiveEnd = breaks.lineCount;
    // Each edge is kept when it lies on the chosen line. Otherwise the start becomes that line's
    // start and the end becomes that line's end, and the last line is used when the chosen index
    // is at or past the line count.
    int startEdge = breakIndex == breakPoint ? (int) (range >> 32) :
            breakPoint >= exclusiveEnd ?
                    layout.lineStart(exclusiveEnd - 1) : layout.lineStart(breakPoint);
    int endEdge = breaks.lineForOffset((int) (range & 4294967295L)) == breakPoint ? (int) (range & 4294967295L) :
            breakPoint >= exclusiveEnd ?
                    breaks.lineEnd(exclusiveEnd - 1, false) : breaks.lineEnd(breakPoint, false);
    int a = index;
    int b = target;
    // If target sits on one edge, the opposite edge is returned.
    if (startEdge == b) {
      return contentType.anchor(endEdge);
    }
    if (endEdge == b) {
      return contentType.anchor(startEdge);
    }
    // When exactly one of the start-handle flag and the crossed state holds, index must lie
    // strictly past the end edge to pick it. Otherwise any index at or after the start edge picks
    // the end edge. For example, with edges 2 and 6 and agreeing flags, index 4 picks 6 and index
    // 1 picks 2.
    if (isRtl ^ isRtlLayout) {
      expression = a > endEdge;
    } else {
      expression = a >= startEdge;
    }
    return contentType.anchor(expression ? endEdge : startEdge);
  }
}
