/*
 * Draws an address card from an AddressDetailsState. AddressDetailsScreen wraps its content lambda
 * in app.compose.material.Z_2.a, and that lambda shows AddressDetailsPlaceholder while isLoading
 * is true and AddressDetailsContent otherwise; only the content receives the click callback.
 * AddressDetailsContent stacks an optional phone row, the address row with state.iconRes, and a
 * note area holding addressDetails, riderNote or a fallback string, plus an edit button when a
 * callback exists. Each of the three functions passes bit flags to composerImpl.q to choose
 * between building its body and calling F(). Afterwards it hands a non-null Y() result a lambda
 * that calls the function again with bit 0 of changed set.
 */
package app.ui2

import app.compose.material.B1_2
import app.compose.material.w5_2
import ui.button.IconButton
import app.ui.content.Z7_2
import h0.j2_2
import app.compose.wrappers.ShimmerModifier
import app.agecheck.AppColors
import app.agecheck.TextStyles
import ui2.ComposeGroups

/**
 * When bit 2 of defaults is set (defaults and 4 nonzero), the caller's onClick is replaced by null
 * before the content sees it, so no edit button appears.
 */
fun AddressDetailsScreen(state: AddressDetailsState, modifier: v0.l_2?, onClick: (() -> Unit)?, composer: h0.q_2, changed: Int, defaults: Int) {
    val composerImpl = composer.h(1013685429)
    // Each argument has a two-bit slot: state uses 2 and 4, modifier 16 and 32, onClick 128 and
    // 256. A slot is filled from M or A only when changed has none of its bits set; otherwise
    // changed's bits pass through. Example: changed = 0 with M(state) true gives 4.
    val newChanged = if ((changed and 6) == 0) {
        (if (composerImpl.M(state)) 4 else 2) or changed
    } else {
        changed
    }
    val newChanged2 = if ((changed and 48) == 0) {
        newChanged or (if (composerImpl.M(modifier)) 32 else 16)
    } else {
        newChanged
    }
    // Defaults bit 2 forces the onClick slot to 384, both of its bits, and A(onClick) is not
    // called; for example defaults = 4 gives 4 ushr 2 = 1.
    val newChanged3 = if (((defaults ushr 2) and 1) != 0) {
        newChanged2 or 384
    } else if ((changed and 384) == 0) {
        newChanged2 or (if (composerImpl.A(onClick)) 256 else 128)
    } else {
        newChanged2
    }
    var onClickArg = onClick
    // The second argument is false only when the masked bits equal 146, bit 0 clear and the slots
    // at 2, 16 and 128. With changed = 0 and M(state) true the flags are 4 + 16 + 128 = 148, and
    // 148 and 147 = 144, so it is true.
    if (composerImpl.q(newChanged3 and 1, (newChanged3 and 147) != 146)) {
        // The null substitution happens only in this branch; when q returns false, onClickArg
        // keeps the caller's onClick.
        if (((defaults ushr 2) and 1) != 0) {
            onClickArg = null
        }
        app.compose.material.Z_2.a(
            modifier, N.g_2.b(16f), AppColors.cardBackground, null, 4f,
            p0.j_2.c(623704152, composerImpl, { _: Any?, c: h0.q_2, _: Int ->
                // The skeleton replaces the details while the address is loading
                if (state.isLoading) {
                    AddressDetailsPlaceholder(c, 0)
                } else {
                    AddressDetailsContent(state, onClickArg, c, 0)
                }
            }),
            composerImpl, ((newChanged3 shr 3) and 14) or 1769472, 24
        )
    } else {
        composerImpl.F()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        // The lambda passes onClickArg, the possibly nulled value, with the original changed plus
        // bit 0 and the same defaults.
        scope.d = { c: h0.q_2, _: Int -> AddressDetailsScreen(state, modifier, onClickArg, c, changed or 1, defaults) }
    }
}

/**
 * Each nested node below follows one sequence: D(), then E(factory) when S is true or p()
 * otherwise, then j2_2 and z.n_2 calls storing the value from E.D_2, E.q1_2 or E.q_2, the Q()
 * result, the hash of T and the v0.i_2.c modifier, in that order.
 */
@Suppress("UNCHECKED_CAST")
fun AddressDetailsContent(state: AddressDetailsState, onEditDeliveryNote: (() -> Unit)?, composer: h0.q_2, changed: Int) {
    val composerImpl = composer.h(-1338863183)
    // Unlike AddressDetailsScreen, both slots are always recomputed and ORed onto changed: state
    // gives 2 or 4, onEditDeliveryNote 16 or 32.
    val newChanged = changed or (if (composerImpl.M(state)) 4 else 2) or (if (composerImpl.A(onEditDeliveryNote)) 32 else 16)
    // The second argument is false only when bit 0 is clear and both slots sit at their low
    // values, 2 + 16 = 18 within mask 19.
    if (composerImpl.q(newChanged and 1, (newChanged and 19) != 18)) {
        val verticalArrangement = E.h_2.c
        val start = v0.d_2.a_2.m
        val box = E.D_2.a(verticalArrangement, start, composerImpl, 0)
        val applier = composerImpl.T.hashCode()
        val pendingCompositionLocals = composerImpl.Q()
        val empty = v0.l_2.a_2.a
        val updatedModifier = v0.i_2.c(composerImpl, empty)
        val factory = V0.g_2.a_2.b_4
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.E(factory)
        } else {
            composerImpl.p()
        }
        val setMeasurePolicy = V0.g_2.a_2.g_4
        j2_2.c(composerImpl, box, setMeasurePolicy)
        val setCompositionLocals = V0.g_2.a_2.f_4
        j2_2.c(composerImpl, pendingCompositionLocals, setCompositionLocals)
        val setKeyHash = V0.g_2.a_2.j
        j2_2.a(composerImpl, applier, setKeyHash)
        val updateKeyHash = V0.g_2.a_2.k
        j2_2.b(composerImpl, updateKeyHash)
        val setModifier = V0.g_2.a_2.d_4
        j2_2.c(composerImpl, updatedModifier, setModifier)
        val phone = state.phone
        val riderNote = state.riderNote
        val addressDetails = state.addressDetails
        val vertical = v0.d_2.a_2.k
        // The phone row appears only for a non-null, non-empty phone; the else branch still calls
        // N with its own key and W(false), so either branch pairs one N with one W(false).
        if (phone != null && phone.length != 0) {
            composerImpl.N(1928367742)
            val fillMaxWidth = E.x1_2.d(empty, 1.0f)
            val padding = 16f
            val modifier = E.b1_2.i(fillMaxWidth, padding, padding, padding, 8f)
            val row = E.q1_2.a(E.h_2.a, vertical, composerImpl, 48)
            val applier2 = composerImpl.T.hashCode()
            val pendingCompositionLocals2 = composerImpl.Q()
            val updatedModifier2 = v0.i_2.c(composerImpl, modifier)
            composerImpl.D()
            if (composerImpl.S) {
                composerImpl.E(factory)
            } else {
                composerImpl.p()
            }
            j2_2.c(composerImpl, row, setMeasurePolicy)
            j2_2.c(composerImpl, pendingCompositionLocals2, setCompositionLocals)
            z.n_2.a(applier2, composerImpl, setKeyHash, composerImpl, updateKeyHash)
            j2_2.c(composerImpl, updatedModifier2, setModifier)
            val size = E.x1_2.o(E.b1_2.j(empty, 0.0f, 0.0f, padding, 0.0f, 11), 24f)
            // Phone and address rows share a 24f icon tinted primaryContent and identical text
            // arguments; only the icon source differs, a fixed resource here and state.iconRes
            // below.
            val painterResource = b1.b_2.a(2131231472, composerImpl, 0)
            val color = AppColors.primaryContent
            B1_2.a(painterResource, null, size, color, composerImpl, 440, 0)
            w5_2.b(phone, null, color, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, TextStyles.subheading, composerImpl, 0, 3120, 55290)
            composerImpl.W(true)
            composerImpl.W(false)
        } else {
            composerImpl.N(1929010651)
            composerImpl.W(false)
        }
        // The address row is built unconditionally, so state.address shows whenever this function
        // builds its body, even without a phone.
        val padding = 16f
        val smallPadding = 8f
        val modifier3 = E.b1_2.i(E.x1_2.d(empty, 1.0f), padding, padding, padding, smallPadding)
        val row2 = E.q1_2.a(E.h_2.a, vertical, composerImpl, 48)
        val applier3 = composerImpl.T.hashCode()
        val pendingCompositionLocals3 = composerImpl.Q()
        val updatedModifier3 = v0.i_2.c(composerImpl, modifier3)
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.E(factory)
        } else {
            composerImpl.p()
        }
        j2_2.c(composerImpl, row2, setMeasurePolicy)
        j2_2.c(composerImpl, pendingCompositionLocals3, setCompositionLocals)
        z.n_2.a(applier3, composerImpl, setKeyHash, composerImpl, updateKeyHash)
        j2_2.c(composerImpl, updatedModifier3, setModifier)
        val size2 = E.x1_2.o(E.b1_2.j(empty, 0.0f, 0.0f, padding, 0.0f, 11), 24f)
        val painterResource2 = b1.b_2.a(state.iconRes, composerImpl, 0)
        val color2 = AppColors.primaryContent
        B1_2.a(painterResource2, null, size2, color2, composerImpl, 440, 0)
        val textStyle = TextStyles.subheading
        w5_2.b(state.address, null, color2, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composerImpl, 0, 3120, 55290)
        composerImpl.W(true)
        // Precedence groups this as (addressDetails non-empty) or (riderNote non-empty); the same
        // test below picks note text over the fallback string, so background and content switch
        // together. With both null, emptyNoteBackground is used.
        val backgroundColor = if (addressDetails != null && addressDetails.length != 0 || riderNote != null && riderNote.length != 0) {
            AppColors.noteBackground
        } else {
            AppColors.emptyNoteBackground
        }
        val rectangle = C0.Q0_2.a
        val noteModifier = y.n_2.b(E.x1_2.d(empty, 1.0f), backgroundColor, rectangle)
        val box4 = E.D_2.a(verticalArrangement, start, composerImpl, 0)
        val applier4 = composerImpl.T.hashCode()
        val pendingCompositionLocals4 = composerImpl.Q()
        val updatedModifier4 = v0.i_2.c(composerImpl, noteModifier)
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.E(factory)
        } else {
            composerImpl.p()
        }
        j2_2.c(composerImpl, box4, setMeasurePolicy)
        j2_2.c(composerImpl, pendingCompositionLocals4, setCompositionLocals)
        z.n_2.a(applier4, composerImpl, setKeyHash, composerImpl, updateKeyHash)
        j2_2.c(composerImpl, updatedModifier4, setModifier)
        app.compose.material.P0_2.a(y.n_2.b(E.x1_2.e(E.x1_2.d(empty, 1.0f), 0.5f), AppColors.divider, rectangle), 0L, 0.0f, 0.0f, composerImpl, 0, 14)
        val fillMaxWidth2 = E.x1_2.d(empty, 1.0f)
        val box5 = E.q_2.d(v0.d_2.a_2.e, false)
        val applier5 = composerImpl.T.hashCode()
        val pendingCompositionLocals5 = composerImpl.Q()
        val updatedModifier5 = v0.i_2.c(composerImpl, fillMaxWidth2)
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.E(factory)
        } else {
            composerImpl.p()
        }
        j2_2.c(composerImpl, box5, setMeasurePolicy)
        j2_2.c(composerImpl, pendingCompositionLocals5, setCompositionLocals)
        z.n_2.a(applier5, composerImpl, setKeyHash, composerImpl, updateKeyHash)
        j2_2.c(composerImpl, updatedModifier5, setModifier)
        if (addressDetails != null && addressDetails.length != 0 || riderNote != null && riderNote.length != 0) {
            composerImpl.N(552615048)
            val c2 = E.q_2.d(v0.d_2.a_2.a, false)
            val applier6 = composerImpl.T.hashCode()
            val pendingCompositionLocals6 = composerImpl.Q()
            val updatedModifier6 = v0.i_2.c(composerImpl, empty)
            composerImpl.D()
            if (composerImpl.S) {
                composerImpl.E(factory)
            } else {
                composerImpl.p()
            }
            j2_2.c(composerImpl, c2, setMeasurePolicy)
            j2_2.c(composerImpl, pendingCompositionLocals6, setCompositionLocals)
            z.n_2.a(applier6, composerImpl, setKeyHash, composerImpl, updateKeyHash)
            j2_2.c(composerImpl, updatedModifier6, setModifier)
            val modifier7 = E.b1_2.f(empty, padding)
            val box6 = E.D_2.a(verticalArrangement, start, composerImpl, 0)
            val applier7 = composerImpl.T.hashCode()
            val pendingCompositionLocals7 = composerImpl.Q()
            val updatedModifier7 = v0.i_2.c(composerImpl, modifier7)
            composerImpl.D()
            if (composerImpl.S) {
                composerImpl.E(factory)
            } else {
                composerImpl.p()
            }
            j2_2.c(composerImpl, box6, setMeasurePolicy)
            j2_2.c(composerImpl, pendingCompositionLocals7, setCompositionLocals)
            z.n_2.a(applier7, composerImpl, setKeyHash, composerImpl, updateKeyHash)
            j2_2.c(composerImpl, updatedModifier7, setModifier)
            // Each text appears only when non-null and non-empty; the enclosing test guarantees at
            // least one, so this branch shows one text or both.
            if (addressDetails != null && addressDetails.length != 0) {
                composerImpl.N(-2082660292)
                w5_2.b(addressDetails, E.b1_2.j(E.x1_2.d(empty, 1.0f), 0.0f, 0.0f, 56f, 0.0f, 11), AppColors.secondaryContent, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composerImpl, 48, 3120, 55288)
                composerImpl.W(false)
            } else {
                composerImpl.N(-2082303265)
                composerImpl.W(false)
            }
            if (riderNote != null && riderNote.length != 0) {
                composerImpl.N(-2082233856)
                // The extra Z7_2.a call with 4f runs only when addressDetails was also shown, so
                // it falls between the two texts and never above a lone riderNote.
                if (addressDetails != null && addressDetails.length != 0) {
                    composerImpl.N(-2082187108)
                    Z7_2.a(empty, 4f, composerImpl, false)
                } else {
                    composerImpl.N(-2082122721)
                    composerImpl.W(false)
                }
                w5_2.b(riderNote, E.b1_2.j(E.x1_2.d(empty, 1.0f), 0.0f, 0.0f, 56f, 0.0f, 11), AppColors.secondaryContent, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, TextStyles.heading, composerImpl, 48, 3120, 55288)
                composerImpl.W(false)
            } else {
                composerImpl.N(-2081742785)
                composerImpl.W(false)
            }
            ComposeGroups.endGroups(composerImpl, true, true, false)
        } else {
            // With neither text present, a fixed string resource is shown in primaryContent and
            // heading style.
            composerImpl.N(552187062)
            val e = b1.e_2.a(composerImpl, 2131953281)
            val modifier6 = E.b1_2.i(E.x1_2.d(empty, 1.0f), padding, padding, 56f, padding)
            val style = TextStyles.heading
            w5_2.b(e, modifier6, color2, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, style, composerImpl, 0, 3120, 55288)
            composerImpl.W(false)
        }
        // The button depends only on a callback being present, not on the note texts.
        if (onEditDeliveryNote != null) {
            composerImpl.N(553736938)
            val alignment = v0.d_2.a_2.f
            val modifier8 = E.b1_2.j(E.w_2.a.i(empty, alignment), 0.0f, 0.0f, smallPadding, 0.0f, 11)
            // 112 masks bits 4 to 6; the result equals 32 only when A(onEditDeliveryNote) set 32
            // and changed carries neither 16 nor 64. Example: changed = 0 with A true gives 32
            // after masking.
            val invalid = (newChanged and 112) == 32
            var rememberedValue = composerImpl.y()
            // A new lambda is built and stored with r only when invalid or when y() returns
            // h0.q_2.a_2.a; otherwise the earlier lambda from y() is reused, hence the unchecked
            // cast below.
            if (invalid || rememberedValue == h0.q_2.a_2.a) {
                rememberedValue = { onEditDeliveryNote() }
                composerImpl.r(rememberedValue)
            }
            IconButton.render(2131231470, modifier8, "Edit delivery note", 0L, null, rememberedValue as () -> Unit, composerImpl, 384, 24)
            composerImpl.W(false)
        } else {
            composerImpl.N(554013055)
            composerImpl.W(false)
        }
        ComposeGroups.endGroups(composerImpl, true, true, true)
    } else {
        composerImpl.F()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        // As in AddressDetailsScreen, the lambda passes the original changed with bit 0 set, not
        // the recomputed flags.
        scope.d = { c: h0.q_2, _: Int -> AddressDetailsContent(state, onEditDeliveryNote, c, changed or 1) }
    }
}

// Skeleton of the address card: two icon rows, a divider and a short line
fun AddressDetailsPlaceholder(composer: h0.q_2, changed: Int) {
    val composerImpl = composer.h(294314608)
    // changed = 0 is the only value that makes the second argument false; the lambda at the end
    // passes changed or 1.
    if (composerImpl.q(changed and 1, changed != 0)) {
        val padding = 16f
        val empty = v0.l_2.a_2.a
        val modifier = E.b1_2.f(empty, padding)
        val column = E.D_2.a(E.h_2.g(12f), v0.d_2.a_2.m, composerImpl, 6)
        val applier = composerImpl.T.hashCode()
        val pendingCompositionLocals = composerImpl.Q()
        val updatedModifier = v0.i_2.c(composerImpl, modifier)
        // Nodes here follow the same sequence as in AddressDetailsContent, and each D() is closed
        // by one W(true): after the first row, after the second, and at the end for the outer
        // node.
        val factory = V0.g_2.a_2.b_4
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.E(factory)
        } else {
            composerImpl.p()
        }
        val setMeasurePolicy = V0.g_2.a_2.g_4
        j2_2.c(composerImpl, column, setMeasurePolicy)
        val setCompositionLocals = V0.g_2.a_2.f_4
        j2_2.c(composerImpl, pendingCompositionLocals, setCompositionLocals)
        val setKeyHash = V0.g_2.a_2.j
        j2_2.a(composerImpl, applier, setKeyHash)
        val updateKeyHash = V0.g_2.a_2.k
        j2_2.b(composerImpl, updateKeyHash)
        val setModifier = V0.g_2.a_2.d_4
        j2_2.c(composerImpl, updatedModifier, setModifier)
        val horizontal = E.h_2.a
        val vertical = v0.d_2.a_2.k
        val row2 = E.q1_2.a(horizontal, vertical, composerImpl, 48)
        val applier2 = composerImpl.T.hashCode()
        val pendingCompositionLocals2 = composerImpl.Q()
        val updatedModifier2 = v0.i_2.c(composerImpl, empty)
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.E(factory)
        } else {
            composerImpl.p()
        }
        j2_2.c(composerImpl, row2, setMeasurePolicy)
        j2_2.c(composerImpl, pendingCompositionLocals2, setCompositionLocals)
        z.n_2.a(applier2, composerImpl, setKeyHash, composerImpl, updateKeyHash)
        j2_2.c(composerImpl, updatedModifier2, setModifier)
        // Both rows pass 24f for the square and 16f for the bar; the first row clips its square
        // with radius 4f and shimmers it, the second draws it with PlaceholderBlock.rounded(4f,
        // ...) and gives its bar 0.6f where the first uses 1.0f.
        val iconSize = 24f
        val size = E.x1_2.o(empty, iconSize)
        val cornerRadius = 4f
        val clipped = z0.i_2.a(size, N.g_2.b(cornerRadius))
        val placeholderColor = AppColors.divider
        E.q_2.a(ShimmerModifier.shimmer(placeholderColor, clipped), composerImpl, 0)
        E.A1_2.a(composerImpl, E.x1_2.o(empty, padding))
        val lineModifier = E.x1_2.e(E.x1_2.d(empty, 1.0f), padding)
        val lineRadius = 8f
        E.q_2.a(PlaceholderBlock.rounded(lineRadius, lineModifier, placeholderColor), composerImpl, 0)
        composerImpl.W(true)
        val row3 = E.q1_2.a(horizontal, vertical, composerImpl, 48)
        val applier3 = composerImpl.T.hashCode()
        val pendingCompositionLocals3 = composerImpl.Q()
        val updatedModifier3 = v0.i_2.c(composerImpl, empty)
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.E(factory)
        } else {
            composerImpl.p()
        }
        j2_2.c(composerImpl, row3, setMeasurePolicy)
        j2_2.c(composerImpl, pendingCompositionLocals3, setCompositionLocals)
        z.n_2.a(applier3, composerImpl, setKeyHash, composerImpl, updateKeyHash)
        j2_2.c(composerImpl, updatedModifier3, setModifier)
        E.q_2.a(PlaceholderBlock.rounded(cornerRadius, E.x1_2.o(empty, iconSize), placeholderColor), composerImpl, 0)
        E.A1_2.a(composerImpl, E.x1_2.o(empty, padding))
        E.q_2.a(PlaceholderBlock.rounded(lineRadius, E.x1_2.e(E.x1_2.d(empty, 0.6f), padding), placeholderColor), composerImpl, 0)
        composerImpl.W(true)
        // The strip uses the same arguments as the divider in AddressDetailsContent, since
        // placeholderColor is AppColors.divider; a last bar at 0.5f and 14f follows.
        app.compose.material.P0_2.a(y.n_2.b(E.x1_2.e(E.x1_2.d(empty, 1.0f), 0.5f), placeholderColor, C0.Q0_2.a), 0L, 0.0f, 0.0f, composerImpl, 0, 14)
        E.q_2.a(PlaceholderBlock.rounded(lineRadius, E.x1_2.e(E.x1_2.d(empty, 0.5f), 14f), placeholderColor), composerImpl, 0)
        composerImpl.W(true)
    } else {
        composerImpl.F()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        // Passing changed or 1 makes q's second argument true on that call.
        scope.d = { c: h0.q_2, _: Int -> AddressDetailsPlaceholder(c, changed or 1) }
    }
}
