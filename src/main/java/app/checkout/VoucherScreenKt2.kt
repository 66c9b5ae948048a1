/*
 * Builds the voucher screen: an outer box holding a scrolling column with an image, the
 * voucherRowItem text, the voucherTitle label, a description and VoucherCodeBox, followed by a
 * bottom column with GradientDivider, InviteFriendsButton and a terms line. VoucherScreen packs
 * ten argument checks into one 30-bit mask and passes each child only its own argument's three
 * bits, shifted into the child's slot. ClickableTermsText fills its placeholder and clickable part
 * from resources, marks where the clickable part occurs in the formatted text, and keeps its click
 * handler between runs. Every function registers itself again on the scope from Y() with changed
 * or 1.
 */
package app.checkout

import ui.button.ButtonKt
import ui.button.ButtonState
import app.agecheck.AppColors
import app.agecheck.TextStyles

public fun VoucherScreen(
    onTermsAndConditionsClick: (String) -> Unit,
    onInviteFriendsButtonClick: () -> Unit,
    onCopyVoucherCodeClick: () -> Unit,
    voucherRowItem: String,
    voucherTitle: String,
    voucherCode: String,
    buttonText: String,
    tncString: String,
    isInputFieldEnabled: Boolean,
    modifier: v0.l_2?,
    composer: h0.q_2?,
    changed: Int
) {
    val composerImpl = composer!!.h(-457175508)
    // Record for every argument whether it changed since the last composition
    var dirty: Int
    // Argument i owns bits 3i+1 to 3i+3. It is tested only if changed leaves its mask (6 << 3i) at
    // zero, and then gets 4 << 3i when the check returns true or 2 << 3i otherwise. For
    // isInputFieldEnabled, i = 8, which gives mask 0x6000000 and the values 67108864 or 33554432.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.A(onTermsAndConditionsClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.A(onInviteFriendsButtonClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.A(onCopyVoucherCodeClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.M(voucherRowItem)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.M(voucherTitle)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.M(voucherCode)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.M(buttonText)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.M(tncString)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        // The Boolean is checked with b, the three lambdas with A, and the Strings and modifier
        // with M.
        dirty = dirty or (if (composerImpl.b(isInputFieldEnabled)) 67108864 else 33554432)
    }
    val dirtyFlags = if ((changed and 0x30000000) == 0) {
        dirty or (if (composerImpl.M(modifier)) 536870912 else 268435456)
    } else {
        dirty
    }
    // 0x12492493 keeps bit 0 and the low bit of every slot, and 306783378 is 0x12492492. The test
    // is therefore false only when all ten checks returned false and bit 0 is clear. One argument
    // whose check returns true puts 4 << 3i in its slot, which clears that low bit and makes the
    // test true.
    if (composerImpl.q(dirtyFlags and 1, (dirtyFlags and 0x12492493) != 306783378)) {
        val rootModifier = y.n_2.b(modifier, AppColors.background, C0.Q0_2.a).j(E.x1_2.c)
        val boxMeasurePolicy = E.q_2.d(v0.d_2.a_2.a, false)
        val boxKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val boxLocalMap = composerImpl.Q()
        val boxModifier = v0.i_2.c(composerImpl, rootModifier)
        val nodeFactory = V0.g_2.a_2.b_4
        // D() runs here and again at 237 and 282, and nothing closes until the three W(true) calls
        // at 303–305. The scrolling column therefore sits inside this box, and the bottom column
        // sits inside the scrolling column.
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.E(nodeFactory)
        } else {
            composerImpl.p()
        }
        // These five setters are kept in locals because both inner blocks reuse them.
        val setPolicy = V0.g_2.a_2.g_4
        h0.j2_2.c(composerImpl, boxMeasurePolicy, setPolicy)
        val setLocals = V0.g_2.a_2.f_4
        h0.j2_2.c(composerImpl, boxLocalMap, setLocals)
        val setKeyHash = V0.g_2.a_2.j
        h0.j2_2.a(composerImpl, boxKeyHash, setKeyHash)
        val nodeUpdate = V0.g_2.a_2.k
        h0.j2_2.b(composerImpl, nodeUpdate)
        val setModifier = V0.g_2.a_2.d_4
        h0.j2_2.c(composerImpl, boxModifier, setModifier)
        val scrollState = y.W0_2.a(0, composerImpl, 1)
        val modifierCompanion = v0.l_2.a_2.a
        val scrollModifier = y.W0_2.c(modifierCompanion, scrollState, false, 14)
        val verticalArrangement = E.h_2.c
        val startAlignment = v0.d_2.a_2.m
        val columnMeasurePolicy = E.D_2.a(verticalArrangement, startAlignment, composerImpl, 0)
        val columnKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val columnLocalMap = composerImpl.Q()
        val columnModifier = v0.i_2.c(composerImpl, scrollModifier)
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.E(nodeFactory)
        } else {
            composerImpl.p()
        }
        h0.j2_2.c(composerImpl, columnMeasurePolicy, setPolicy)
        h0.j2_2.c(composerImpl, columnLocalMap, setLocals)
        // Here a single z.n_2.a call, with composerImpl passed twice, replaces the separate
        // h0.j2_2.a and h0.j2_2.b calls used for the outer box.
        z.n_2.a(columnKeyHash, composerImpl, setKeyHash, composerImpl, nodeUpdate)
        h0.j2_2.c(composerImpl, columnModifier, setModifier)
        val imagePadding = E.b1_2.j(modifierCompanion, 0.0f, 56f, 0.0f, 0.0f, 13)
        val centerHorizontally = v0.d_2.a_2.n
        val imageModifier = imagePadding.j(E.p0_2(centerHorizontally))
        y.o0_2.a(b1.b_2.a(2131231485, composerImpl, 0), null, imageModifier, null, null, 0.0f, null, composerImpl, 56, 120)
        // (dirtyFlags shr 9) and 0xe moves voucherRowItem's bits 10–12 down to bits 1–3,
        // BodyText's text slot, so BodyText skips its own M(text). For example, a voucherRowItem
        // whose check returned true gives 2048 >> 9 = 4.
        BodyText(
            voucherRowItem,
            E.b1_2.j(modifierCompanion, 0.0f, 48f, 0.0f, 0.0f, 13).j(E.p0_2(centerHorizontally)),
            composerImpl,
            (dirtyFlags shr 9) and 0xe
        )
        val spacing = 24f
        val titleModifier = E.b1_2.h(E.b1_2.j(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13), spacing, 0.0f, 2)
            .j(E.p0_2(centerHorizontally))
        val shiftedDirty = dirtyFlags shr 12
        // shr 12 brings voucherTitle's bits 13–15 down to bits 1–3. The modifier slot is left at
        // 0, so VoucherCodeLabel checks titleModifier itself.
        VoucherCodeLabel(voucherTitle, titleModifier, composerImpl, shiftedDirty and 0xe)
        val descriptionModifier = E.b1_2.h(E.b1_2.j(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13), spacing, 0.0f, 2)
            .j(E.p0_2(centerHorizontally))
        val description = b1.e_2.a(composerImpl, 2131953445)
        val descriptionStyle = TextStyles.subtitle
        a0.w5_2.b(description, descriptionModifier, 0L, 0L, 0L, null, r1.h_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, composerImpl, 0, 0, 65020)
        // The first argument packs three slots: isInputFieldEnabled's bits 25–27 shifted down to
        // bits 1–3, voucherCode's bits 16–18 (bits 4–6 of shiftedDirty), and
        // onCopyVoucherCodeClick's bits 7–9 shifted left by 3 to bits 10–12.
        VoucherCodeKt.VoucherCodeBox(
            ((dirtyFlags shr 24) and 0xe) or (shiftedDirty and 0x70) or ((dirtyFlags shl 3) and 0x1c00),
            composerImpl,
            voucherCode,
            onCopyVoucherCodeClick,
            v.N_2.a(E.b1_2.g(60f, 8f, modifierCompanion), null, 3),
            isInputFieldEnabled
        )
        app.ui.content.Z7_2.a(modifierCompanion, 250f, composerImpl, true)
        val bottomCenter = v0.d_2.a_2.h
        val bottomModifier = E.w_2.a.i(modifierCompanion, bottomCenter)
        val bottomMeasurePolicy = E.D_2.a(verticalArrangement, startAlignment, composerImpl, 0)
        val bottomKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val bottomLocalMap = composerImpl.Q()
        val bottomColumnModifier = v0.i_2.c(composerImpl, bottomModifier)
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.E(nodeFactory)
        } else {
            composerImpl.p()
        }
        h0.j2_2.c(composerImpl, bottomMeasurePolicy, setPolicy)
        h0.j2_2.c(composerImpl, bottomLocalMap, setLocals)
        z.n_2.a(bottomKeyHash, composerImpl, setKeyHash, composerImpl, nodeUpdate)
        h0.j2_2.c(composerImpl, bottomColumnModifier, setModifier)
        GradientDivider(null, composerImpl, 0)
        // dirtyFlags and 0x70 leaves onInviteFriendsButtonClick's bits 4–6 in place, which is
        // InviteFriendsButton's onClick slot; no modifier is passed.
        InviteFriendsButton(dirtyFlags and 0x70, composerImpl, onInviteFriendsButtonClick, null)
        // The remembered click handler depends on the callback and the terms link
        val termsChanged = ((dirtyFlags and 0xe) == 4) or ((dirtyFlags and 0x1c00000) == 8388608)
        var onTermsClick = composerImpl.y()
        // A new lambda is built and passed to r only when termsChanged is true or y() returned
        // h0.q_2.a_2.a; otherwise the value from y() is reused. That reused lambda still holds the
        // tncString it was built with, which is why tncString's bit takes part in termsChanged.
        if (termsChanged || onTermsClick == h0.q_2.a_2.a) {
            onTermsClick = { onTermsAndConditionsClick(tncString) }
            composerImpl.r(onTermsClick)
        }
        @Suppress("UNCHECKED_CAST")
        ClickableTermsText((dirtyFlags shr 18) and 0xe, composerImpl, buttonText, null, null, onTermsClick as () -> Unit, null)
        // These calls close the blocks opened at 282, 237 and 212, innermost first.
        composerImpl.W(true)
        composerImpl.W(true)
        composerImpl.W(true)
    } else {
        composerImpl.F()
    }
    // Re-run with the same arguments when the scope recomposes
    val scope = composerImpl.Y()
    if (scope != null) {
        // changed or 1 is passed, not dirtyFlags, so on the re-run every slot the caller left at 0
        // is checked again.
        scope.d = { restartComposer: h0.q_2, _: Int ->
            VoucherScreen(
                onTermsAndConditionsClick,
                onInviteFriendsButtonClick,
                onCopyVoucherCodeClick,
                voucherRowItem,
                voucherTitle,
                voucherCode,
                buttonText,
                tncString,
                isInputFieldEnabled,
                modifier,
                restartComposer,
                changed or 1
            )
        }
    }
}

public fun InviteFriendsButton(changed: Int, composer: h0.q_2, onClick: () -> Unit, modifier: v0.l_2?) {
    val composerImpl = composer.h(1725786029)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.A(onClick)) 32 else 16)
    }
    var usedModifier = modifier
    // Because bits 1 and 2 are always set, the masked value is 18 exactly when bit 0 is clear and
    // bit 4 is set.
    if (composerImpl.q(dirty and 1, (dirty and 0x13) != 18)) {
        val modifierCompanion = v0.l_2.a_2.a
        val buttonModifier = E.x1_2.d(modifierCompanion, 1.0f)
        // The button's modifier comes from v0.l_2.a_2.a, not from the modifier argument. (dirty
        // shl 3) and 0x380 moves onClick's bits 4–6 to bits 7–9, in line with onClick being
        // Button's third argument.
        ButtonKt.Button(
            ButtonState.Companion.primary(b1.e_2.a(composerImpl, 2131953444), null, false, 6),
            buttonModifier,
            onClick,
            composerImpl,
            (dirty shl 3) and 0x380,
            0
        )
        // After the body runs, the restart lambda passes modifierCompanion instead of the caller's
        // modifier.
        usedModifier = modifierCompanion
    } else {
        composerImpl.F()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = { restartComposer: h0.q_2, _: Int ->
            InviteFriendsButton(changed or 1, restartComposer, onClick, usedModifier)
        }
    }
}

public fun VoucherCodeLabel(text: String, modifier: v0.l_2, composer: h0.q_2, changed: Int) {
    val composerImpl = composer.h(-1566648136)
    var dirty: Int
    // text takes bits 1–3 and modifier takes bits 4–6. dirty and 0x7e forwards both slots as they
    // are to a0.w5_2.b, whose first two arguments are text and modifier.
    if ((changed and 6) == 0) {
        dirty = changed or (if (composerImpl.M(text)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.M(modifier)) 32 else 16)
    }
    if (composerImpl.q(dirty and 1, (dirty and 0x13) != 18)) {
        val labelStyle = g1.c1_2.a(TextStyles.body, AppColors.textDefault, 0L, null, null, 0L, null, 0L, null, null, 16777214)
        a0.w5_2.b(text, modifier, 0L, 0L, 0L, null, r1.h_2(3), 0L, 0, false, 0, 0, null, labelStyle, composerImpl, dirty and 0x7e, 0, 65020)
    } else {
        composerImpl.F()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = { restartComposer: h0.q_2, _: Int ->
            VoucherCodeLabel(text, modifier, restartComposer, changed or 1)
        }
    }
}

public fun ClickableTermsText(
    changed: Int,
    composer: h0.q_2?,
    text: String,
    placeholder: String?,
    clickableText: String?,
    onClick: () -> Unit,
    modifier: v0.l_2?
) {
    val composerImpl = composer!!.h(898478364)
    var dirty: Int
    // text in bits 1–3 is the only String checked with M. onClick is checked with A at bits 13–15
    // (mask 0x6000), which gives 16384 or 8192.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.M(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The slots at bits 4–6, 7–9 and 10–12 are never checked. 0x30 fills bits 4–5 unconditionally,
    // 0xb0 adds bit 7 when the caller left bits 7–8 clear, and 0x400 sets bit 10 when bits 10–11
    // are clear.
    var dirtyAll = dirty or 0x30
    if ((changed and 0x180) == 0) {
        dirtyAll = dirty or 0xb0
    }
    if ((changed and 0xc00) == 0) {
        dirtyAll = dirtyAll or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.A(onClick)) 16384 else 8192)
    }
    var placeholderArg = placeholder
    var clickableArg = clickableText
    var modifierArg = modifier
    // 0x2493 keeps bits 0, 1, 4, 7, 10 and 13, and 9362 is 0x2492. For example, changed = 0 with
    // M(text) and A(onClick) both false gives 0x24B2, and 0x24B2 and 0x2493 = 0x2492, so the test
    // is false.
    if (composerImpl.q(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
        composerImpl.x0()
        val modifierCompanion = v0.l_2.a_2.a
        val dirtyWithDefaults: Int
        // When bit 0 is set and e0() returns false, F() runs and the passed placeholder,
        // clickableText and modifier are kept. Every other path assigns the two resource strings
        // and modifierCompanion, whatever was passed. Both paths clear bits 7–12 with
        // 0x1f80.inv().
        if ((changed and 1) != 0 && !composerImpl.e0()) {
            composerImpl.F()
            dirtyWithDefaults = dirtyAll and 0x1f80.inv()
        } else {
            // Default texts come from string resources
            placeholderArg = b1.e_2.a(composerImpl, 2131953459)
            clickableArg = b1.e_2.a(composerImpl, 2131953461)
            dirtyWithDefaults = dirtyAll and 0x1f80.inv()
            modifierArg = modifierCompanion
        }
        composerImpl.X()
        val builder = g1.b_2.b_3()
        val formatted = kotlin.text.q_2.p(text, placeholderArg, clickableArg, false)
        builder.e(formatted)
        // clickableArg!! throws on null. The range starts where clickableArg first occurs in
        // formatted: for "See terms" and "terms", linkStart = 4 and linkEnd = 9. If it does not
        // occur, indexOf gives -1 and linkEnd becomes length - 1.
        val linkStart = formatted.indexOf(clickableArg!!)
        val linkEnd = clickableArg.length + linkStart
        // The same linkStart and linkEnd go to builder.c with a style built from AppColors.link
        // and to builder.b with "clickable_part_tag", so the style and the tag cover the same
        // characters.
        builder.c(
            g1.O0_2(AppColors.link, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
            linkStart,
            linkEnd
        )
        builder.b(linkStart, linkEnd, "clickable_part_tag")
        val annotatedString = builder.l()
        val boxBackground = y.n_2.b(E.x1_2.d(modifierArg, 1.0f), AppColors.background, C0.Q0_2.a)
        val boxMeasurePolicy = E.q_2.d(v0.d_2.a_2.a, false)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.Q()
        val boxModifier = v0.i_2.c(composerImpl, boxBackground)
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
        val verticalPadding = 16f
        val textModifier = W0.E1_2.a(
            E.b1_2.j(E.w_2.a.i(modifierCompanion, v0.d_2.a_2.e), 0.0f, verticalPadding, 0.0f, verticalPadding, 5),
            "annotatedText"
        )
        val textStyle = g1.c1_2.a(TextStyles.small, AppColors.textDefault, 0L, null, null, 0L, null, 0L, null, null, 16777214)
        // A new handler is built only when M(annotatedString) is true, onClick's bits 13–15 equal
        // 4 (16384), or y() returned h0.q_2.a_2.a; otherwise the handler from y() is reused.
        val clickChanged = composerImpl.M(annotatedString) or ((0xe000 and dirtyWithDefaults) == 16384)
        var onTextClick = composerImpl.y()
        if (clickChanged || onTextClick == h0.q_2.a_2.a) {
            onTextClick = VoucherScreenKtClickableStateContent(annotatedString, onClick)
            composerImpl.r(onTextClick)
        }
        @Suppress("UNCHECKED_CAST")
        O.O_2.a(annotatedString, textModifier, textStyle, false, 0, 0, null, onTextClick as (Int) -> Unit, composerImpl, 0, 120)
        composerImpl.W(true)
    } else {
        composerImpl.F()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = { restartComposer: h0.q_2, _: Int ->
            ClickableTermsText(changed or 1, restartComposer, text, placeholderArg, clickableArg, onClick, modifierArg)
        }
    }
}

public fun BodyText(text: String, modifier: v0.l_2, composer: h0.q_2, changed: Int) {
    val composerImpl = composer.h(631489140)
    var dirty: Int
    // This uses the same two-slot layout as VoucherCodeLabel: text in bits 1–3 and modifier in
    // bits 4–6, both forwarded with dirty and 0x7e.
    if ((changed and 6) == 0) {
        dirty = changed or (if (composerImpl.M(text)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.M(modifier)) 32 else 16)
    }
    if (composerImpl.q(dirty and 1, (dirty and 0x13) != 18)) {
        val headingStyle = TextStyles.heading
        a0.w5_2.b(text, modifier, 0L, 0L, 0L, null, r1.h_2(3), 0L, 0, false, 0, 0, null, headingStyle, composerImpl, dirty and 0x7e, 0, 65020)
    } else {
        composerImpl.F()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = { restartComposer: h0.q_2, _: Int ->
            BodyText(text, modifier, restartComposer, changed or 1)
        }
    }
}

public fun GradientDivider(modifier: v0.l_2?, composer: h0.q_2, changed: Int) {
    val composerImpl = composer.h(-682732653)
    // changed or 6 always sets bit 1, so (dirty and 3) is 2 or 3 and the test reduces to whether
    // bit 0 is set. modifier is never checked.
    val dirty = changed or 6
    var usedModifier = modifier
    if (composerImpl.q(dirty and 1, (dirty and 3) != 2)) {
        val height = 152f
        // The as cast throws ClassCastException if G returns anything other than a u1.d_2.
        // heightPx is what n1 returns for the 152f height.
        val heightPx = (composerImpl.G(W0.H0_2.h_4) as u1.d_2).n1(height)
        val colors = listOf(C0.m0_2(C0.m0_2.k), C0.m0_2(AppColors.background))
        // Gradient starts halfway down the divider
        val brush = C0.e0_2.a_2.b(colors, heightPx / 2, heightPx, 8)
        val modifierCompanion = v0.l_2.a_2.a
        // The same 152f height that produced heightPx goes to E.x1_2.e, and the chain starts from
        // modifierCompanion, not from the modifier argument.
        E.q_2.a(y.n_2.a(E.x1_2.e(E.x1_2.d(modifierCompanion, 1.0f), height), brush), composerImpl, 0)
        usedModifier = modifierCompanion
    } else {
        composerImpl.F()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = { restartComposer: h0.q_2, _: Int ->
            GradientDivider(usedModifier, restartComposer, changed or 1)
        }
    }
}
