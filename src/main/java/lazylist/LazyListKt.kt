/*
 * Composes a horizontal lazy list. It packs per-argument change flags, runs or skips its body from
 * them, fills in the modifier, item action, fling, padding and other layout values, and passes
 * everything to LazyListLayout. The fling and the AddressUiState are kept between runs through the
 * composer's y() and r() and rebuilt when their inputs change. Afterwards the arguments used are
 * stored in a LazyListRecompose on the scope from Y().
 */
package lazylist

import A.p1_2
import A.q0_2
import E.e1_2
import E.i1_2
import W0.H0_2
import v.Z0_2
import y.K0_2
import y.N0_2

fun LazyList(
    state: LazyListState,
    modifier: v0.l_2?,
    listStateHolder: e1_2?,
    defaultItemAction: DefaultItemAction?,
    snapPosition: Float,
    verticalAlignment: v0.d_2.c_2?,
    flingBehavior: p1_2?,
    reverseLayout: Boolean,
    contentPadding: O0.a_2?,
    arrangement: B.u_2?,
    overscrollEffect: K0_2?,
    content: p0.i_2,
    composer: h0.q_2?,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer!!.h(1860873769)
    var dirty = changed or (if (restartComposer.M(state)) 4 else 2)
    // Defaults bit value 2 marks the modifier as defaulted and forces its slot bits 4-5 to 0x30;
    // otherwise M is asked only when the caller left that slot at zero.
    val modifierDefaulted = defaults and 2
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.M(modifier)) 32 else 16)
    }
    val itemActionDefaulted = defaults and 8
    // Defaults bit value 8 marks the item action as defaulted and sets 0xd80; a passed action gets
    // 0x180 plus 2048 or 1024 from M.
    val dirtyWithItemAction = if (itemActionDefaulted != 0) {
        dirty or 0xd80
    } else {
        dirty or 0x180 or (if (restartComposer.M(defaultItemAction)) 2048 else 1024)
    }
    val allDirty = dirtyWithItemAction or 0x365b6000

    var currentModifier = modifier
    var currentHolder = listStateHolder
    var currentItemAction = defaultItemAction
    var currentSnapPosition = snapPosition
    var currentAlignment = verticalAlignment
    var currentFling = flingBehavior
    var currentReverseLayout = reverseLayout
    var currentPadding = contentPadding
    var currentArrangement = arrangement
    var currentOverscroll = overscrollEffect

    // 306783378 is 0x12492492, the low bit of every three-bit slot from bit 1 to bit 28; the mask
    // adds bit 0, so q's second argument is false only when bit 0 is clear and each slot holds
    // just its low bit.
    if (restartComposer.q(allDirty and 1, (0x12492493 and allDirty) != 306783378)) {
        restartComposer.x0()
        val passedDirty: Int
        // With bit 0 of changed set and e0() false, the caller's values are kept and F() runs
        // instead of the defaults below.
        if ((changed and 1) != 0 && !restartComposer.e0()) {
            restartComposer.F()
            passedDirty = allDirty and 0xfe3fffff.toInt()
        } else {
            // This branch replaces snap position, fling, padding, overscroll, alignment,
            // arrangement, holder and reverse layout whatever was passed; only the modifier and
            // item action follow the defaults bits.
            if (modifierDefaulted != 0) {
                currentModifier = v0.l_2.a_2.a
            }
            val zero = 0f
            val defaultHolder = i1_2(zero, zero, zero, zero)
            if (itemActionDefaulted != 0) {
                currentItemAction = DefaultItemAction.Default
            }
            currentSnapPosition = 0f

            // The fling behavior is rebuilt when the state, animation specs or layout inputs change
            val flingDirty = (allDirty and 0xe) or 0x30000
            val snapSettings = SnapSettings()
            val decayAnimationSpec = Z0_2.a(restartComposer)
            val animationSpec = w.n_2.d(0.0f, 400.0f, 1f, 1)
            val density = restartComposer.G(H0_2.h_4) as u1.d_2
            val layoutDirection = restartComposer.G(H0_2.n_3) as u1.r_2
            // For the state slot, 0 gives (0 xor 6) = 6 > 4 and defers to M(state), 4 forces a
            // rebuild, and 2 or 6 leave the decision to the other inputs.
            val flingInvalid =
                (((flingDirty and 0xe) xor 6) > 4 && restartComposer.M(state) || (flingDirty and 6) == 4) or
                    restartComposer.M(decayAnimationSpec) or restartComposer.M(animationSpec) or
                    restartComposer.M(snapSettings) or restartComposer.M(density) or
                    restartComposer.d(layoutDirection.ordinal)
            var rememberedFling = restartComposer.y()
            val empty = h0.q_2.a_2.a
            // A stored value equal to the sentinel h0.q_2.a_2.a is treated like an invalid input,
            // so a new fling is built and saved with r().
            if (flingInvalid || rememberedFling === empty) {
                val cartApplier = CartApplier(state, layoutDirection)
                val snapLayout = B.f_2(state, cartApplier, snapSettings)
                val fling = B.n_2(snapLayout, decayAnimationSpec, animationSpec)
                restartComposer.r(fling)
                rememberedFling = fling
            }
            currentFling = rememberedFling as p1_2
            passedDirty = allDirty and 0xfe3fffff.toInt()

            // The scroll connection only depends on the state
            val orientation = q0_2.Horizontal
            val connectionDirty = (allDirty and 0xe) or 0x1b0
            // This uses the same slot test as the fling but with the state as its only input.
            val connectionInvalid =
                ((connectionDirty and 0xe) xor 6) > 4 && restartComposer.M(state) || (connectionDirty and 6) == 4
            var rememberedConnection = restartComposer.y()
            if (connectionInvalid || rememberedConnection === empty) {
                rememberedConnection = AddressUiState(state, orientation)
                restartComposer.r(rememberedConnection)
            }
            currentPadding = rememberedConnection as AddressUiState
            currentOverscroll = N0_2.a(restartComposer)
            currentAlignment = v0.d_2.a_2.k
            currentArrangement = B.u_2.b_2.a
            currentHolder = defaultHolder
            currentReverseLayout = true
        }
        restartComposer.X()
        // The first flag word swaps slots, moving the modifier's bits 4-5 to bits 1-2 and the
        // state's bits 1-2 to bits 4-5; the second word takes bits 10-12 of passedDirty down to
        // bits 1-3.
        LazyListLayout(
            currentModifier,
            state,
            currentHolder,
            q0_2.Horizontal,
            currentFling,
            currentReverseLayout,
            currentOverscroll,
            currentSnapPosition,
            currentItemAction,
            currentPadding,
            currentAlignment,
            currentArrangement,
            content,
            restartComposer,
            ((passedDirty shr 3) and 0xe) or 0x6000 or ((passedDirty shl 3) and 0x70) or 0x36180d80,
            0x1b6d80 or ((passedDirty shr 9) and 0xe)
        )
    } else {
        restartComposer.F()
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = LazyListRecompose(
            state,
            currentModifier,
            currentHolder,
            currentItemAction,
            currentSnapPosition,
            currentAlignment,
            currentFling,
            currentReverseLayout,
            currentPadding,
            currentArrangement,
            currentOverscroll,
            content,
            changed,
            defaults
        )
    }
}
