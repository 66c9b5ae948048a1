/*
 * Builds a VisibleIndexesState that lists item indices from a G.Q_2 state's layout info. Before
 * listing, it drops one end item and one start item if they fail checks based on scaled size and
 * offset. An empty visible list gives an empty state.
 */
package app.layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class VisibleIndicesSupplier implements Function0 {
    public final G.Q_2 state;
    public final float scale;

    public VisibleIndicesSupplier(G.Q_2 state, float f) {
        this.state = state;
        this.scale = f;
    }

    @Override
    public final Object invoke() {
        ArrayList items;
        G.Q_2 state = this.state;
        G.A_2 layoutInfo = state.j();
        List<G.o_2> visibleItems = layoutInfo.h();
        if (visibleItems.isEmpty()) {
            return new VisibleIndexesState(CollectionsKt.emptyList());
        }
        items = CollectionsKt.E0(visibleItems);
        G.o_2 lastItem = (G.o_2) CollectionsKt.R(items);
        int base = layoutInfo.j();
        // limit is j() plus k(). The item in lastItem is dropped when scale times its size plus
        // its offset is greater than limit: with scale 0.5, size 200, offset 950 and limit 1000,
        // the total is 1050, so the item is removed.
        int limit = layoutInfo.k() + base;
        if ((this.scale * lastItem.getSize()) + lastItem.getOffset() > limit) {
            items.remove(CollectionsKt.K(items));
        }
        G.o_2 firstItem = (G.o_2) CollectionsKt.H(items);
        // The null check skips this step when no first item is obtained.
        if (firstItem != null && k.b_2.a(1.0f, this.scale, firstItem.getSize(), firstItem.getOffset()) < layoutInfo.k()) {
            items.remove(0);
        }
        // Only the getIndex value of each remaining item is collected, in list order.
        ArrayList arrayList = new ArrayList(CollectionsKt.w(items));
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Integer.valueOf(((G.o_2) iterator.next()).getIndex()));
        }
        return new VisibleIndexesState(arrayList);
    }
}
