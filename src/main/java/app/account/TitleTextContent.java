/*
 * When composer.q accepts the incoming bits, emits one node built from q1_2.a's policy and a
 * modifier chained from x1_2.d, x1_2.e and b1_2.h. It sets the node's policy, local map, key hash
 * and modifier, then emits ColorPicker.Content and a title text in AppColors.textColor and
 * TextStyles.titleStyle as its children. When q rejects the bits, composer.F() is called instead.
 */
package app.account;

import E.b1_2;
import E.q1_2;
import E.s1_2;
import E.x1_2;

import V0.H_2$a;

import app.compose.material.w5_2;

import app.agecheck.AppColors;
import app.agecheck.ColorPicker;
import app.agecheck.TextStyles;

import g1.c1_2;

import h0.j2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Row with a leading element and a title text
public final class TitleTextContent implements Function2 {

  @Override
  public final Object invoke(Object obj, Object obj2) {
    h0.q_2 composer = (h0.q_2) obj;
    int changed = (Integer) obj2;

    // (changed & 3) != 2 holds for 0, 1 and 3 and fails only for 2.
    if (composer.q(changed & 1, (changed & 3) != 2)) {
      v0.l_2.a_2 modifierCompanion = v0.l_2.a_2.a;
      v0.l_2 modifier = b1_2.h(
          x1_2.e(x1_2.d(modifierCompanion, 1.0F), 34),
          8, 0.0F, 2);

      s1_2 rowMeasurePolicy = q1_2.a(
          E.h_2.a,
          v0.d_2.a_2.k,
          composer, 48);

      // The key hash, the local map and the materialized modifier are read before the node starts,
      // then written into it by the j2_2 calls below.
      int compositeKeyHash = Long.hashCode(composer.m());
      h0.b1_2 localMap = composer.o();

      v0.l_2 materializedModifier = v0.i_2.c(composer, modifier);

      V0.g_2.U.getClass();
      H_2$a nodeFactory = V0.g_2.a_2.b_4;

      // If k() is null, h0.m_2.a() runs, and if it returns, throw null raises NullPointerException
      // before anything is emitted.
      if (composer.k() == null) {
        h0.m_2.a();
        throw null;
      }
      composer.D();
      // Exactly one of E(nodeFactory) and p() runs, chosen by f(), before the setters are applied.
      if (composer.f()) {
        composer.E(nodeFactory);
      } else {
        composer.p();
      }
      j2_2.c(composer, rowMeasurePolicy, V0.g_2.a_2.g_4);
      j2_2.c(composer, localMap, V0.g_2.a_2.f_4);
      j2_2.a(composer, compositeKeyHash, V0.g_2.a_2.j);
      j2_2.b(composer, V0.g_2.a_2.k);
      j2_2.c(composer, materializedModifier, V0.g_2.a_2.d_4);

      // Emitted after the setters and before composer.s(), so both children sit inside this node,
      // with the color picker ahead of the title.
      ColorPicker.Content(null, null, composer, 0, 3);
      String title = b1.e_2.a(composer, 2131953279);
      long textColor = AppColors.textColor;
      c1_2 textStyle = TextStyles.titleStyle;
      w5_2.b(title, b1_2.j(modifierCompanion, 4, 0.0F, 0.0F, 0.0F, 14), textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48,
          0, 65528);
      // Reached only after the setters and both children have been emitted.
      composer.s();
    } else {
      composer.F();
    }

    return Unit.INSTANCE;
  }
}
