/*
 * Holds no state. Each invoke either calls A1_2.a with x1_2.e(v0.l_2.a_2.a, 34) or calls
 * composer.F().
 */
package app.account;

import E.A1_2;
import E.x1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// SpacerContent for vertical spacing
public final class SpacerContent implements Function2 {

  @Override
  public final Object invoke(Object obj, Object obj2) {
    h0.q_2 composer = (h0.q_2) obj;
    int changed = (Integer) obj2;

    // (changed & 3) != 2 is true for 0, 1 and 3 and false only for 2; bit 0 is passed on
    // separately.
    if (composer.q(changed & 1, (changed & 3) != 2)) {
      A1_2.a(composer,
          x1_2.e(v0.l_2.a_2.a, 34));
    } else {
      composer.F();
    }

    return Unit.INSTANCE;
  }
}
