/*
 * Emits the wallet card picker through the composer as nested layout nodes. An outer padded column
 * holds a first child, then a header box with a title and an element given onBack. An optional
 * saved-methods section follows, then a section with a clickable add-card row and the other
 * methods. Each node is emitted by the same sequence of composer calls and j2_2 calls, using
 * V0.g_2.a_2 values fetched once near the top. Per-item actions are cached through y and r and
 * rebuilt when M reports a change, so a tap in either list passes that card's id to
 * onCardSelected.
 */
package app.card.ui;

import app.agecheck.AppColors;
import app.agecheck.TextStyles;

import app.compose.foundation.ClickableModifiers;
import app.compose.foundation.TestTagModifier;

import app.util.NodeUpdates;

import E.D_2;
import E.F_2;
import E.b1_2;
import E.p0_2;
import E.q1_2;
import E.s1_2;
import E.x1_2;

import T0.Z_2;

import V0.H_2;

import app.compose.material.B1_2;
import app.compose.material.P0_2;
import app.compose.material.w5_2;
import app.compose.material.y1_2;

import h0.j2_2;

import y.W0_2;
import y.c1_2;
import y.o0_2;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WalletCardsContent implements Function2 {
    /**
     * Passed as the second argument of W0_2.c with the companion to form the outer column's base
     * modifier, which the padding of 16 then wraps.
     */
    public final c1_2 modifier;
    public final WalletBottomSheetState cardsState;
    /**
     * Shared by both item lists; CardSelectAction and CardPickAction each call it with the tapped
     * card's id.
     */
    public final Function1 onCardSelected;
    /**
     * Wrapped in AddCardAction and attached to the add-card row through clickableWithRipple.
     */
    public final Function0 onAddNewCard;
    public final Function0 onBack;

    /**
     * The third argument becomes onBack and the fifth onAddNewCard, unlike the field order; both
     * are Function0, so swapping them at a call site still compiles and exchanges the two actions.
     */
    public WalletCardsContent(c1_2 scrollStateHolder, WalletBottomSheetState walletBottomSheetState, Function0 function0, Function1 function1, Function0 function02) {
        this.modifier = scrollStateHolder;
        this.cardsState = walletBottomSheetState;
        this.onBack = function0;
        this.onCardSelected = function1;
        this.onAddNewCard = function02;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument must be a non-null Integer; null fails on unboxing and any other
        // type fails the cast.
        return invoke((h0.q_2) object, ((Integer) object2).intValue());
    }

    private Unit invoke(h0.q_2 composer, int i) {
        // The low two bits of i decide both arguments: i = 2 gives (0, false), i = 3 gives (1,
        // true) and i = 0 gives (0, true). When q returns false the whole tree is skipped and only
        // F runs.
        if (composer.q(i & 1, (i & 3) != 2)) {
            v0.l_2.a_2 companion = v0.l_2.a_2.a;
            v0.l_2 scrollModifier = W0_2.c(companion, this.modifier, false, 14);
            // Shared by the outer column padding and by the add-card row's N.g_2.b and b1_2.h
            // calls, so changing it moves all three.
            float padding = 16;
            v0.l_2 paddedModifier = b1_2.f(scrollModifier, padding);
            E.h_2.k arrangement = E.h_2.c;
            v0.f_2.a_2 horizontalAlignment = v0.d_2.a_2.m;
            F_2 columnPolicy = D_2.a(arrangement, horizontalAlignment, composer, 0);
            // Long.hashCode folds the 64-bit m() value to an int as high word XOR low word: 5
            // stays 5, and 1L << 32 becomes 1.
            int keyHash = Long.hashCode(composer.m());
            h0.b1_2 localMap = composer.o();
            v0.l_2 columnModifier = v0.i_2.c(composer, paddedModifier);
            H_2.a dispatchFunction = V0.g_2.a_2.b_4;
            // If k() returns null, h0.m_2.a() runs and throw null then raises a
            // NullPointerException should that call return; the same guard precedes each of the
            // six nodes.
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            // f() chooses between E with the shared dispatch function and p(); this branch is
            // repeated unchanged for every node.
            if (composer.f()) {
                composer.E(dispatchFunction);
            } else {
                composer.p();
            }
            // The values go to j2_2 in a fixed order (measure policy, local map, key hash, init
            // node, modifier), and every nested node keeps that order.
            V0.g_2.a_2.e setMeasurePolicy = V0.g_2.a_2.g_4;
            j2_2.c(composer, columnPolicy, setMeasurePolicy);
            V0.g_2.a_2.g setLocalMap = V0.g_2.a_2.f_4;
            j2_2.c(composer, localMap, setLocalMap);
            Integer currentKeyHash = keyHash;
            V0.g_2.a_2.b setKeyHash = V0.g_2.a_2.j;
            j2_2.a(composer, currentKeyHash, setKeyHash);
            V0.g_2.a_2.a initNode = V0.g_2.a_2.k;
            j2_2.b(composer, initNode);
            V0.g_2.a_2.f setModifier = V0.g_2.a_2.d_4;
            j2_2.c(composer, columnModifier, setModifier);
            v0.l_2 imageModifier = b1_2.j(new p0_2(v0.d_2.a_2.n), 0.0F, 0.0F, 0.0F, 4, 7);
            o0_2.a(b1.b_2.a(2131231514, composer, 0), null, imageModifier, null, null, 0.0F, null, composer, 56, 120);
            v0.l_2 headerModifier = x1_2.d(companion, 1.0F);
            v0.f_2 contentAlignment = v0.d_2.a_2.a;
            Z_2 headerPolicy = E.q_2.d(contentAlignment, false);
            int headerKeyHash = Long.hashCode(composer.m());
            h0.b1_2 headerLocalMap = composer.o();
            v0.l_2 headerNodeModifier = v0.i_2.c(composer, headerModifier);
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(dispatchFunction);
            } else {
                composer.p();
            }
            j2_2.c(composer, headerPolicy, setMeasurePolicy);
            j2_2.c(composer, headerLocalMap, setLocalMap);
            // Receives the same key hash, key-hash setter and init node that the outer column
            // passes to j2_2.a and j2_2.b directly.
            NodeUpdates.setKeyHash(headerKeyHash, composer, setKeyHash, composer, initNode);
            j2_2.c(composer, headerNodeModifier, setModifier);
            E.w_2 boxSupport = E.w_2.a;
            v0.f_2 centerAlignment = v0.d_2.a_2.e;
            // The title and the element holding onBack both sit in this header box, each placed by
            // boxSupport.i with its own alignment: e for the title, f for the other.
            v0.l_2 titleModifier = boxSupport.i(companion, centerAlignment);
            String string = b1.e_2.a(composer, 2131953942);
            g1.c1_2 footnote = TextStyles.footnote;
            long colorProvider = AppColors.textColor;
            w5_2.b(string, titleModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    g1.c1_2.a(footnote, colorProvider, 0L, null, null, 0L, null, 0L, null, null, 16777214), composer, 0, 0, 65532);
            v0.l_2 backModifier = boxSupport.i(companion, v0.d_2.a_2.f);
            y1_2.a(this.onBack, backModifier, false, WalletBottomSheetLambdas.backIcon, composer, 24576, 12);
            // Closes the header node opened by the D above; each D in this method is matched by
            // one s in nesting order, so adding or dropping a child node must keep them balanced.
            composer.s();
            WalletBottomSheetState walletBottomSheetState = this.cardsState;
            // methods is read twice, for the emptiness check and for the loop; otherMethods later
            // goes to CollectionsKt.getLastIndex, which takes a List.
            Collection methods = walletBottomSheetState.methods;
            Pt.b_2<PaymentItemState> otherMethods = walletBottomSheetState.otherMethods;
            boolean isEmpty = methods.isEmpty();
            Function1 onCardSelected = this.onCardSelected;
            // Sentinel compared with what y returns; getting it back forces a new action object to
            // be built and handed to r.
            h0.q_2.a_2.a key = h0.q_2.a_2.a;
            // An empty methods collection skips the title and the list; only an empty N/H pair
            // with a different constant is emitted, while the later section is drawn regardless.
            if (!isEmpty) {
                composer.N(-2124899289);
                v0.l_2 methodsTitleModifier = b1_2.j(companion, 0.0F, 24, 0.0F, 8, 5);
                w5_2.b(b1.e_2.a(composer, 2131953934), methodsTitleModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        g1.c1_2.a(TextStyles.smallLabel, colorProvider, 0L, null, null, 0L, null, 0L, null, null, 16777214), composer, 0, 0, 65532);
                F_2 methodsPolicy = D_2.a(arrangement, horizontalAlignment, composer, 0);
                int methodsKeyHash = Long.hashCode(composer.m());
                h0.b1_2 methodsLocalMap = composer.o();
                v0.l_2 methodsNodeModifier = v0.i_2.c(composer, companion);
                if (composer.k() == null) {
                    h0.m_2.a();
                    throw null;
                }
                composer.D();
                if (composer.f()) {
                    composer.E(dispatchFunction);
                } else {
                    composer.p();
                }
                j2_2.c(composer, methodsPolicy, setMeasurePolicy);
                j2_2.c(composer, methodsLocalMap, setLocalMap);
                NodeUpdates.setKeyHash(methodsKeyHash, composer, setKeyHash, composer, initNode);
                j2_2.c(composer, methodsNodeModifier, setModifier);
                // Opened for the loop and closed by the first H after it; the H after s closes
                // this branch's outer N.
                composer.N(-968088737);
                for (PaymentItemState item : (Iterable<PaymentItemState>) walletBottomSheetState.methods) {
                    // The bitwise | runs both M checks on every pass; with || the second would be
                    // skipped whenever the first returned true.
                    boolean changed = composer.M(onCardSelected) | composer.M(item);
                    Object cardSelected = composer.y();
                    // On the first pass y yields the sentinel, so a CardSelectAction is created
                    // and stored with r; later passes reuse it until onCardSelected or the item
                    // changes.
                    if (changed || cardSelected == key) {
                        cardSelected = new CardSelectAction(onCardSelected, item);
                        composer.r(cardSelected);
                    }
                    Function1 onSelect = (Function1) cardSelected;
                    SelectableItemKt.SelectableItem(item, onSelect, null, composer, 0, 4);
                    // Unlike the other list, this P0_2.a call follows every saved method, the last
                    // one included.
                    P0_2.a(null, AppColors.dividerColor, (float) 0.5, 0.0F, composer, 384, 9);
                }
                composer.H();
                composer.s();
                composer.H();
            } else {
                composer.N(-2124434165);
                composer.H();
            }
            // Also the second size argument of the icon box, so changing the section spacing
            // resizes that box too.
            float sectionTop = 24;
            v0.l_2 otherTitleModifier = b1_2.j(companion, 0.0F, sectionTop, 0.0F, 8, 5);
            String string1 = b1.e_2.a(composer, 2131953938);
            g1.c1_2 smallLabel = TextStyles.smallLabel;
            long color = AppColors.textColor;
            w5_2.b(string1, otherTitleModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    g1.c1_2.a(smallLabel, color, 0L, null, null, 0L, null, 0L, null, null, 16777214), composer, 0, 0, 65532);
            // This column is emitted even when otherMethods is empty, so its title, the add-card
            // row and the divider under it still appear.
            F_2 otherPolicy = D_2.a(E.h_2.c, horizontalAlignment, composer, 0);
            int otherKeyHash = Long.hashCode(composer.m());
            h0.b1_2 otherLocalMap = composer.o();
            v0.l_2 otherNodeModifier = v0.i_2.c(composer, companion);
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(dispatchFunction);
            } else {
                composer.p();
            }
            j2_2.c(composer, otherPolicy, setMeasurePolicy);
            j2_2.c(composer, otherLocalMap, setLocalMap);
            Integer otherCurrentKeyHash = otherKeyHash;
            j2_2.a(composer, otherCurrentKeyHash, setKeyHash);
            j2_2.b(composer, initNode);
            j2_2.c(composer, otherNodeModifier, setModifier);
            v0.l_2 addCardButtonModifier = z0.i_2.a(x1_2.d(companion, 1.0F), N.g_2.b(padding));
            // Cached the same way as the item actions, but keyed only on onAddNewCard.
            Function0 addNewCard = this.onAddNewCard;
            boolean addCardChanged = composer.M(addNewCard);
            Object addCardCallback = composer.y();
            if (addCardChanged || addCardCallback == key) {
                addCardCallback = new AddCardAction(addNewCard);
                composer.r(addCardCallback);
            }
            // The click handler is applied to the full-width modifier before b1_2.h adds the
            // padding, and the tag comes last; the label below carries a separate tag,
            // walletAddCard.
            v0.l_2 addCardArrangement = TestTagModifier.testTag(b1_2.h(ClickableModifiers.clickableWithRipple(7, (Function0) addCardCallback, addCardButtonModifier, false), 0.0F, padding, 1), "walletAddNewCard");
            s1_2 row = q1_2.a(E.h_2.a, v0.d_2.a_2.k, composer, 48);
            int rowKeyHash = Long.hashCode(composer.m());
            h0.b1_2 rowLocalMap = composer.o();
            v0.l_2 rowNodeModifier = v0.i_2.c(composer, addCardArrangement);
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(dispatchFunction);
            } else {
                composer.p();
            }
            j2_2.c(composer, row, setMeasurePolicy);
            j2_2.c(composer, rowLocalMap, setLocalMap);
            NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer, initNode);
            j2_2.c(composer, rowNodeModifier, setModifier);
            // With sectionTop at 24, the box receives 40 and 24.
            v0.l_2 iconSize = x1_2.q(40, sectionTop, companion);
            Z_2 iconBoxPolicy = E.q_2.d(contentAlignment, false);
            int iconBoxKeyHash = Long.hashCode(composer.m());
            h0.b1_2 iconBoxLocalMap = composer.o();
            v0.l_2 iconBoxNodeModifier = v0.i_2.c(composer, iconSize);
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(dispatchFunction);
            } else {
                composer.p();
            }
            j2_2.c(composer, iconBoxPolicy, setMeasurePolicy);
            j2_2.c(composer, iconBoxLocalMap, setLocalMap);
            NodeUpdates.setKeyHash(iconBoxKeyHash, composer, setKeyHash, composer, initNode);
            j2_2.c(composer, iconBoxNodeModifier, setModifier);
            v0.l_2 iconModifier = boxSupport.i(b1_2.f(companion, 2), centerAlignment);
            B1_2.a(b1.b_2.a(2131231392, composer, 0), "add new cart", iconModifier, AppColors.iconTint, composer, 56, 0);
            composer.s();
            v0.l_2 addCardLabelModifier = b1_2.h(TestTagModifier.testTag(companion, "walletAddCard"), 12, 0.0F, 2);
            w5_2.b(b1.e_2.a(composer, 2131953930), addCardLabelModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    g1.c1_2.a(TextStyles.caption, color, 0L, null, null, 0L, null, 0L, null, null, 16777214), composer, 0, 0, 65532);
            // Closes the row; the icon box was already closed by the earlier s.
            composer.s();
            long dividerColor = AppColors.dividerColor;
            float dividerThickness = (float) 0.5;
            // One divider under the add-card row, sharing dividerThickness with the loop below.
            P0_2.a(null, dividerColor, dividerThickness, 0.0F, composer, 384, 9);
            // Wraps the whole other-methods loop and is closed by the H after it.
            composer.N(233915386);
            Iterator<PaymentItemState> iterator = otherMethods.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index turns negative only after counting past Integer.MAX_VALUE;
                // throwIndexOverflow then throws instead of going on with a wrapped index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                PaymentItemState item = (PaymentItemState) next;
                boolean changed = composer.M(onCardSelected) | composer.M(item);
                Object cardPicked = composer.y();
                // Cached like the saved list; CardPickAction passes the item's id just as
                // CardSelectAction does.
                if (changed || cardPicked == key) {
                    cardPicked = new CardPickAction(onCardSelected, item);
                    composer.r(cardPicked);
                }
                SelectableItemKt.SelectableItem(item, (Function1) cardPicked, null, composer, 0, 4);
                // Divider between items, none after the last one.
                if (index != CollectionsKt.getLastIndex(otherMethods)) {
                    // Three items give a last index of 2, so dividers follow indexes 0 and 1 only;
                    // a single item gets none.
                    composer.N(1010837580);
                    P0_2.a(null, AppColors.dividerColor, dividerThickness, 0.0F, composer, 384, 9);
                    composer.H();
                } else {
                    // Emits nothing but still opens and closes its own group with a different
                    // constant, so each pass makes one N/H pair on either branch.
                    composer.N(1010918304);
                    composer.H();
                }
                index = nextIndex;
            }
            // Closes the loop group; the two s calls then close the other-methods column and the
            // outer column, in that order.
            composer.H();
            composer.s();
            composer.s();
        } else {
            // Reached when q returns false; F is the only call made in this case.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
