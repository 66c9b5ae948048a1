/*
 * Builds an invite section and its button. InviteFriendsButtonRow opens a column node, passes
 * InviteInfoSection a modifier from E.J0_2(1.0f, true), and then adds a full-width Button wired to
 * onClick. InviteInfoSection first calls InviteIllustration and then emits a title and a
 * description. Every function works the same way: it folds the results of M or A on its arguments
 * into a dirty bitmask and passes a bit test of that mask to q. In the taken branch it opens a
 * node with D(), sets five properties through h0.j2_2, emits its children and closes with W(true);
 * otherwise it calls F(). Each function then registers a lambda on the scope from Y() that calls
 * it again with changed or 1.
 */
package app.checkout

import ui.button.ButtonKt
import ui.button.ButtonState
import app.agecheck.AppColors
import app.agecheck.TextStyles

public fun InviteInfoSection(modifier: v0.l_2, composer: h0.q_2, changed: Int) {
    val composerImpl = composer.h(2105238554)
    // Bits 1–2 get 4 when M(modifier) returns true and 2 otherwise. ORing in changed keeps any
    // bits the caller already set, including bit 0. Unlike InviteFriendsButtonRow, this function
    // calls M even when changed already fills those bits.
    val dirty = (if (composerImpl.M(modifier)) 4 else 2) or changed
    // The second argument is false only when the low two bits equal 2, meaning M returned false
    // and bit 0 is clear. For example, changed = 0 with M false gives dirty = 2, so q receives (0,
    // false).
    if (composerImpl.q(dirty and 1, (dirty and 3) != 2)) {
        val scrollModifier = y.W0_2.c(modifier, y.W0_2.a(0, composerImpl, 1), false, 14)
        val columnMeasurePolicy = E.D_2.a(E.h_2.c, v0.d_2.a_2.m, composerImpl, 0)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.Q()
        val columnModifier = v0.i_2.c(composerImpl, scrollModifier)
        val nodeFactory = V0.g_2.a_2.b_4
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.E(nodeFactory)
        } else {
            composerImpl.p()
        }
        h0.j2_2.c(composerImpl, columnMeasurePolicy, V0.g_2.a_2.g_4)
        h0.j2_2.c(composerImpl, localMap, V0.g_2.a_2.f_4)
        h0.j2_2.a(composerImpl, keyHash, V0.g_2.a_2.j)
        h0.j2_2.b(composerImpl, V0.g_2.a_2.k)
        h0.j2_2.c(composerImpl, columnModifier, V0.g_2.a_2.d_4)
        InviteIllustration(E.b1_2.j(E.p0_2(v0.d_2.a_2.n), 0.0f, 32f, 0.0f, 0.0f, 13), composerImpl, 0)
        val modifierCompanion = v0.l_2.a_2.a
        val fullWidth = E.x1_2.d(modifierCompanion, 1.0f)
        val spacing = 24f
        val titleModifier = E.b1_2.j(fullWidth, 0.0f, spacing, 0.0f, 0.0f, 13)
        val title = b1.e_2.a(composerImpl, 2131953448)
        val titleStyle = TextStyles.heading
        a0.w5_2.b(title, titleModifier, 0L, 0L, 0L, null, r1.h_2(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65020)
        val descriptionModifier = E.b1_2.j(E.x1_2.d(modifierCompanion, 1.0f), 0.0f, spacing, 0.0f, 0.0f, 13)
        val description = b1.e_2.a(composerImpl, 2131953447)
        val descriptionStyle = TextStyles.body
        a0.w5_2.b(description, descriptionModifier, AppColors.textSecondary, 0L, 0L, null, r1.h_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, composerImpl, 48, 0, 65016)
        composerImpl.W(true)
    } else {
        composerImpl.F()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        // The lambda captures modifier and the original changed. changed or 1 sets bit 0, so on
        // that call dirty and 1 is 1 and q receives 1 as its first argument.
        scope.d = { restartComposer: h0.q_2, _: Int ->
            InviteInfoSection(modifier, restartComposer, changed or 1)
        }
    }
}

public fun InviteIllustration(modifier: v0.l_2, composer: h0.q_2, changed: Int) {
    val composerImpl = composer.h(1741318916)
    val dirty = (if (composerImpl.M(modifier)) 4 else 2) or changed
    if (composerImpl.q(dirty and 1, (dirty and 3) != 2)) {
        val circleSize = 200f
        val circleModifier = y.n_2.b(E.x1_2.t(E.x1_2.e(modifier, circleSize), circleSize), AppColors.illustrationBackground, N.g_2.a)
        val boxMeasurePolicy = E.q_2.d(v0.d_2.a_2.a, false)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.Q()
        val boxModifier = v0.i_2.c(composerImpl, circleModifier)
        val nodeFactory = V0.g_2.a_2.b_4
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.E(nodeFactory)
        } else {
            composerImpl.p()
        }
        h0.j2_2.c(composerImpl, boxMeasurePolicy, V0.g_2.a_2.g_4)
        h0.j2_2.c(composerImpl, localMap, V0.g_2.a_2.f_4)
        h0.j2_2.a(composerImpl, keyHash, V0.g_2.a_2.j)
        h0.j2_2.b(composerImpl, V0.g_2.a_2.k)
        h0.j2_2.c(composerImpl, boxModifier, V0.g_2.a_2.d_4)
        val imageSize = 112f
        val sizedImage = E.x1_2.t(E.x1_2.e(v0.l_2.a_2.a, imageSize), imageSize)
        val center = v0.d_2.a_2.e
        val imageModifier = E.w_2.a.i(sizedImage, center)
        y.o0_2.a(b1.b_2.a(2131231334, composerImpl, 0), null, imageModifier, null, null, 0.0f, null, composerImpl, 56, 120)
        composerImpl.W(true)
    } else {
        composerImpl.F()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = { restartComposer: h0.q_2, _: Int ->
            InviteIllustration(modifier, restartComposer, changed or 1)
        }
    }
}

public fun InviteFriendsButtonRow(changed: Int, composer: h0.q_2?, onClick: () -> Unit, modifier: v0.l_2?) {
    // composer is nullable in the signature, but !! throws a NullPointerException on null before
    // anything else runs.
    val composerImpl = composer!!.h(1259553387)
    var dirty: Int
    // A slot is tested only when the caller left its two bits at 0; otherwise changed already
    // carries the answer. modifier uses mask 6 (4 or 2) and onClick uses mask 0x30 (32 or 16).
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.M(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.A(onClick)) 32 else 16)
    }
    // 0x13 keeps bits 0, 1 and 4. The result equals 18 only when both checks returned false and
    // bit 0 is clear: for example, changed = 0 with M and A both false gives 2 | 16 = 18.
    if (composerImpl.q(dirty and 1, (dirty and 0x13) != 18)) {
        // modifier!! throws on a null modifier, but only inside this branch; the restart lambda
        // passes the value along untouched.
        val rootModifier = y.n_2.b(modifier!!.j(E.x1_2.c), AppColors.background, C0.Q0_2.a)
        val columnMeasurePolicy = E.D_2.a(E.h_2.c, v0.d_2.a_2.m, composerImpl, 0)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.Q()
        val columnModifier = v0.i_2.c(composerImpl, rootModifier)
        val nodeFactory = V0.g_2.a_2.b_4
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.E(nodeFactory)
        } else {
            composerImpl.p()
        }
        h0.j2_2.c(composerImpl, columnMeasurePolicy, V0.g_2.a_2.g_4)
        h0.j2_2.c(composerImpl, localMap, V0.g_2.a_2.f_4)
        h0.j2_2.a(composerImpl, keyHash, V0.g_2.a_2.j)
        h0.j2_2.b(composerImpl, V0.g_2.a_2.k)
        h0.j2_2.c(composerImpl, columnModifier, V0.g_2.a_2.d_4)
        if (!(1.0f > 0.0)) {
            F.a_2.a("invalid weight; must be greater than zero")
        }
        InviteInfoSection(E.J0_2(1.0f, true), composerImpl, 0)
        val buttonModifier = E.x1_2.d(E.b1_2.j(v0.l_2.a_2.a, 0.0f, 0.0f, 0.0f, 72f, 7), 1.0f)
        // Shifting left by 3 moves onClick's bits 4–6 to bits 7–9 (mask 0x380), one three-bit slot
        // per argument, which matches onClick's place as Button's third argument. For example,
        // dirty = 32 gives 256 | 0x30 = 304.
        ButtonKt.Button(
            ButtonState.Companion.secondary(b1.e_2.a(composerImpl, 2131953446), null, false, 6),
            buttonModifier,
            onClick,
            composerImpl,
            ((dirty shl 3) and 0x380) or 0x30,
            0
        )
        composerImpl.W(true)
    } else {
        composerImpl.F()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = { restartComposer: h0.q_2, _: Int ->
            InviteFriendsButtonRow(changed or 1, restartComposer, onClick, modifier)
        }
    }
}
