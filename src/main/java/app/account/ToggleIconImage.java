/*
 * Takes a Boolean, a composer and an Integer. It picks one of two image ids by the Boolean, loads
 * the image with b1.b_2.a and passes it to y.o0_2.a with a modifier built from x1_2.d and
 * x1_2.e(300). When composer.q rejects the bits, composer.F() is called instead.
 */
package app.account;

import E.x1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Shows one of two drawables depending on the boolean state
public final class ToggleIconImage implements Function3 {

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    boolean checked = (Boolean) obj;
    h0.q_2 composer = (h0.q_2) obj2;
    int changed = (Integer) obj3;
    
    // If both bits of mask 6 are clear, the flag gains 4 when composer.b(checked) is true and 2
    // otherwise, so 0 becomes 4 or 2.
    if ((changed & 6) == 0) {
      changed |= composer.b(checked) ? 4 : 2;
    }
    
    // 0x13 is 19, and (changed & 19) != 18 is false only when bits 1 and 4 are set and bit 0 is
    // clear.
    if (composer.q(changed & 1, (changed & 0x13) != 18)) {
      H0.c_2 icon;
      if (checked) {
        // Each branch brackets its load in N and H with its own key, so the two branches never
        // share a key.
        composer.N(876049993);
        icon = b1.b_2.a(2131231329, composer, 0);
        composer.H();
      } else {
        composer.N(876137940);
        icon = b1.b_2.a(2131231328, composer, 0);
        composer.H();
      }

      y.o0_2.a(icon,
          (String) null,
          x1_2.e(x1_2.d(v0.l_2.a_2.a, 1.0F), 300),
          null,
          T0.j_2.a_2.a,
          0.0F,
          null,
          composer,
          0x61B8, 104);
    } else {
      composer.F();
    }

    return Unit.INSTANCE;
  }
}
