/*
 * Places measured children through T0.x0_2.a_2.v. An optional top item goes at offset 0,0, and
 * each list item goes on a circle of the stored radius around a centre derived from the packed
 * size. An optional bottom item is centred using two further values derived from that size, and
 * bt.b_2.a converts the circle's double coordinates.
 */
package app.ui.content;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChartLayoutFunction1 implements Function1 {
    public final T0.x0_2 topItem;
    public final ArrayList items;
    public final T0.x0_2 bottomItem;
    public final long size;
    public final float radius;
    public final float angleStep;

    public ChartLayoutFunction1(T0.x0_2 topItem, 
                 ArrayList items, T0.x0_2 bottomItem, 
                 long size, float radius, float angleStep) {
        this.topItem = topItem;
        this.items = items;
        this.bottomItem = bottomItem;
        this.size = size;
        this.radius = radius;
        this.angleStep = angleStep;
    }

    @Override
    public final Object invoke(Object obj) {
        T0.x0_2.a_2 item = (T0.x0_2.a_2) obj;
        T0.x0_2 top = this.topItem;
        // A null top or bottom item is skipped, and an empty list places nothing on the circle.
        if (top != null) {
            T0.x0_2.a_2.v(item, top, 0, 0);
        }
        ArrayList itemList = this.items;
        int size = itemList.size();
        long constraints = this.size;
        // Children sit on a circle around the centre, the first one at the top.
        for (int i = 0; i < size; i++) {
            T0.x0_2 child = (T0.x0_2) itemList.get(i);
            // Example: if u1.b_2.h gives 200 and the child's a_6 is 40, centerX is 100 - 20 = 80,
            // so the child's middle lines up with the midpoint.
            int centerX = (u1.b_2.h(constraints) / 2) - (child.a_6 / 2);
            int centerY = (u1.b_2.g(constraints) / 2) - (child.b / 2);
            double d = this.radius;
            // Subtracting pi/2 moves angle zero upward. For i = 0, cos is 0 and sin is -1, so the
            // child lands at centerX and centerY minus radius; with angleStep pi/2, i = 1 lands
            // radius to the right.
            double d2 = (this.angleStep * i) - 1.5707963267948966d;
            T0.x0_2.a_2.v(item, child, 
                    bt.b_2.a((d * Math.cos(d2)) + centerX), 
                    bt.b_2.a((Math.sin(d2) * d) + centerY));
        }
        T0.x0_2 bottom = this.bottomItem;
        if (bottom != null) {
             T0.x0_2.a_2.v(item, bottom, 
                     (u1.b_2.j(constraints) - bottom.a_6) / 2, 
                     (u1.b_2.i(constraints) - bottom.b) / 2);
        }
        return Unit.INSTANCE;
    }
}
