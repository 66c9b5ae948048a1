/*
 * Draws one of two screens into a composer, chosen by the constructor that set kind: kind 0 a
 * message box, kind 1 the subscription plans screen. invoke receives the composer and a changed
 * bitmask, draws only when the composer's q check passes, and otherwise calls F. Every layout node
 * follows one fixed sequence: start with D, then E with the node factory or p, then the measure
 * policy, locals, hash and modifier setters, and finally close with s. Every N group is closed by
 * H. Click handlers are cached in composer slots and rebuilt only when the callback they capture
 * changes.
 */
package app.subscription.ui;

import C0.Q0_2;

import E.A1_2;
import E.D_2;
import E.F_2;
import E.Z1_2;
import E.b1_2;
import E.h_2;
import E.p0_2;
import E.q1_2;
import E.s1_2;
import E.u1_2;
import E.x1_2;

import V0.H_2;

import app.compose.material.B1_2;
import app.compose.material.w5_2;

import addresssearch.ui.ActionLambda;

import app.button.ButtonKt;
import app.button.ButtonSize;
import ui.button.ButtonState;
import ui.button.ButtonStyle;
import app.card.ui.PaymentMethodState;
import app.compose.foundation.TestTagModifier;
import app.logging2.DispatchingAction;
import app.agecheck.AppColors;
import app.theme.TextStyles;
import app.ui2.AlertDialogKt;
import app.ui2.MdqState;
import app.ui2.ToolbarKt;
import app.ui2.ToolbarState;
import app.util.NodeUpdates;

import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState;

import g1.c1_2;

import h0.j2_2;
import h0.m_2;
import h0.q_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p0.j_2;

import subscriptionplans.ui.ConfirmationDismissAction;
import subscriptionplans.ui.ConfirmationSheetKt;
import subscriptionplans.ui.NotificationKt;
import subscriptionplans.ui.PlanContentKey;
import subscriptionplans.ui.PlanContentLambda;

import v.p_2;

import v0.i_2;
import v0.l_2;

import y.K_2;
import y.n_2;

/**
 * Composable lambda of two kinds: 0 lays out a message box, 1 lays out the subscription plans screen.
 */
public final class SubscriptionPlansContent implements Function2 {
    /**
     * What state, extra and onAction hold depends on kind: kind 0 holds a MessageBoxState and a
     * close callback, kind 1 a TaldaLorState and a PaymentMethodState.
     */
    public final int kind;
    public final Object state;
    public final Object extra;
    /**
     * Shared by both kinds: kind 0 hands each tapped action to it, and kind 1 wraps it into the
     * toolbar, dialog and confirmation handlers.
     */
    public final Function1 onAction;

    /**
     * Kind 0 constructor: the close callback is stored in extra and read back as a Function0 in
     * invoke.
     */
    public SubscriptionPlansContent(MessageBoxState messageBox, Function0 onClose, Function1 onAction) {
        kind = 0;
        state = messageBox;
        extra = onClose;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    MessageBoxState messageBox = (MessageBoxState) state;
                    Function0 onClose = (Function0) extra;
                    q_2 composer = (q_2) obj;
                    int changed = (Integer) obj2;
                    // Both arguments come from changed: bit 0 as is, and whether the low two bits
                    // differ from binary 10. For changed 2 the second argument is false; for 0, 1
                    // or 3 it is true. When q returns false nothing is emitted and F is called
                    // instead.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        // padding 16 is reused for the close button's N.g_2.b call; spacing 8 sets
                        // the actions row padding and the gap between buttons.
                        float padding = 16;
                        float spacing = 8;
                        l_2.a_2 modifier = l_2.a_2.a;
                        l_2 boxModifier = b1_2.g(padding, spacing, modifier);
                        h_2.k topArrangement = h_2.c;
                        v0.f_2.a_2 startAlignment = v0.d_2.a_2.m;
                        // Outer column: its measure policy, composite hash, locals and modifier
                        // are all read before the node starts, then applied after it in the order
                        // below.
                        F_2 columnPolicy = D_2.a(topArrangement, startAlignment, composer, 0);
                        int hashCode = Long.hashCode(composer.m());
                        h0.b1_2 localMap = composer.o();
                        l_2 columnModifier = i_2.c(composer, boxModifier);
                        V0.g_2.U.getClass();
                        H_2.a nodeFactory = V0.g_2.a_2.b_4;
                        // k() must be non-null before a node starts; otherwise m_2.a() runs and,
                        // should it return, throw null raises a NullPointerException.
                        if (composer.k() == null) {
                            m_2.a();
                            throw null;
                        }
                        composer.D();
                        // f() decides whether nodeFactory is passed to E or p is called instead;
                        // either way the setters that follow run.
                        if (composer.f()) {
                            composer.E(nodeFactory);
                        } else {
                            composer.p();
                        }
                        V0.g_2.a_2.e setMeasurePolicy = V0.g_2.a_2.g_4;
                        // Setters run in this order: measure policy, locals, hash, b with reset,
                        // then modifier. The nested nodes below repeat the same order.
                        j2_2.c(composer, columnPolicy, setMeasurePolicy);
                        V0.g_2.a_2.g setLocalMap = V0.g_2.a_2.f_4;
                        j2_2.c(composer, localMap, setLocalMap);
                        Integer hashValue = hashCode;
                        V0.g_2.a_2.b setHash = V0.g_2.a_2.j;
                        j2_2.a(composer, hashValue, setHash);
                        V0.g_2.a_2.a reset = V0.g_2.a_2.k;
                        j2_2.b(composer, reset);
                        V0.g_2.a_2.f setModifier = V0.g_2.a_2.d_4;
                        j2_2.c(composer, columnModifier, setModifier);
                        h_2.j startArrangement = h_2.a;
                        v0.f_2.b_2 verticalAlignment = v0.d_2.a_2.j;
                        // Row inside the column that holds the icon, the text column and the close
                        // control; the s() after the close icon closes it.
                        s1_2 rowPolicy = q1_2.a(startArrangement, verticalAlignment, composer, 0);
                        int rowHash = Long.hashCode(composer.m());
                        h0.b1_2 rowLocalMap = composer.o();
                        l_2 rowModifier = i_2.c(composer, modifier);
                        if (composer.k() == null) {
                            m_2.a();
                            throw null;
                        }
                        composer.D();
                        if (composer.f()) {
                            composer.E(nodeFactory);
                        } else {
                            composer.p();
                        }
                        j2_2.c(composer, rowPolicy, setMeasurePolicy);
                        j2_2.c(composer, rowLocalMap, setLocalMap);
                        // Receives the same setHash and reset that the outer column applied in
                        // separate calls.
                        NodeUpdates.setCompositeKeyHash(rowHash, composer, setHash, composer, reset);
                        j2_2.c(composer, rowModifier, setModifier);
                        Integer icon = messageBox.icon;
                        List<MessageBoxState.Action> actions = messageBox.actions;
                        u1_2 rowScope = u1_2.a;
                        // Both branches open and close a group, each under its own key, so the
                        // group structure stays balanced whether or not an icon is shown.
                        if (icon != null) {
                            composer.N(1169698905);
                            l_2 iconPadding = b1_2.j(modifier, 0.0F, 2, 12, 0.0F, 9);
                            float iconSize = 28;
                            l_2 iconModifier = rowScope.b(x1_2.t(x1_2.e(iconPadding, iconSize), iconSize), verticalAlignment);
                            // icon is unboxed here; the null check above keeps this branch from
                            // failing.
                            B1_2.a(b1.b_2.a(messageBox.icon, composer, 0), null, iconModifier, AppColors.surfaceColor, composer, 56, 0);
                            composer.H();
                        } else {
                            composer.N(1170048120);
                            composer.H();
                        }
                        // The same call with 1.0F and true is applied to every action button
                        // below.
                        l_2 textWeight = rowScope.a(modifier, 1.0F, true);
                        // Text column for title and message, closed by the s() right after the
                        // message.
                        F_2 textPolicy = D_2.a(topArrangement, startAlignment, composer, 0);
                        int textHash = Long.hashCode(composer.m());
                        h0.b1_2 textLocalMap = composer.o();
                        l_2 textModifier = i_2.c(composer, textWeight);
                        if (composer.k() == null) {
                            m_2.a();
                            throw null;
                        }
                        composer.D();
                        if (composer.f()) {
                            composer.E(nodeFactory);
                        } else {
                            composer.p();
                        }
                        j2_2.c(composer, textPolicy, setMeasurePolicy);
                        j2_2.c(composer, textLocalMap, setLocalMap);
                        NodeUpdates.setCompositeKeyHash(textHash, composer, setHash, composer, reset);
                        j2_2.c(composer, textModifier, setModifier);
                        String title = messageBox.title;
                        c1_2 titleStyle = TextStyles.headline;
                        long textColor = AppColors.surfaceColor;
                        // Title and message both take surfaceColor through c1_2.a and differ only
                        // in text, base style, and the argument 2 versus 5 that follows false.
                        w5_2.b(title, null, 0L, 0L, 0L, null, null, 0L, 2, false, 2, 0, null,
                                c1_2.a(titleStyle, textColor, 0L, null, null, 0L, null, 0L, null, null, 16777214), composer, 0, 3120, 55294);
                        w5_2.b(messageBox.message, null, 0L, 0L, 0L, null, null, 0L, 2, false, 5, 0, null,
                                c1_2.a(TextStyles.body, textColor, 0L, null, null, 0L, null, 0L, null, null, 16777214), composer, 0, 3120,
                                55294);
                        composer.s();
                        // The tag "messageBoxClose" lets tests find the close control.
                        l_2 closeTagged = TestTagModifier.testTag(modifier, "messageBoxClose");
                        float closeSize = 28;
                        l_2 closeModifier = z0.i_2.a(x1_2.t(x1_2.e(closeTagged, closeSize), closeSize), N.g_2.b(padding));
                        // A new InvokeAction is built and stored with r only when M reports that
                        // onClose changed or y() returns the empty marker. Otherwise the stored
                        // instance is reused, so the handler passed to K_2.c keeps the same
                        // identity across runs.
                        boolean closeChanged = composer.M(onClose);
                        Object rememberedClose = composer.y();
                        q_2.a_2.a empty = q_2.a_2.a;
                        if (closeChanged || rememberedClose == empty) {
                            rememberedClose = new InvokeAction(onClose);
                            composer.r(rememberedClose);
                        }
                        l_2 clickableClose = b1_2.f(K_2.c(15, null, (Function0) rememberedClose, closeModifier, false), 5);
                        B1_2.a(b1.b_2.a(2131231381, composer, 0), null, clickableClose, textColor, composer, 56, 0);
                        // Closes the row; the actions row below is a second child of the outer
                        // column.
                        composer.s();
                        // With no actions an empty group is still opened and closed, which keeps
                        // both branches balanced.
                        if (!actions.isEmpty()) {
                            composer.N(-1401820799);
                            l_2 actionsPadding = b1_2.j(modifier, spacing, spacing, spacing, 0.0F, 8);
                            v0.f_2.a_2 endAlignment = v0.d_2.a_2.n;
                            l_2 actionsAligned = actionsPadding.j(new p0_2(endAlignment));
                            s1_2 actionsPolicy = q1_2.a(startArrangement, verticalAlignment, composer, 0);
                            int actionsHash = Long.hashCode(composer.m());
                            h0.b1_2 actionsLocalMap = composer.o();
                            l_2 actionsModifier = i_2.c(composer, actionsAligned);
                            if (composer.k() == null) {
                                m_2.a();
                                throw null;
                            }
                            composer.D();
                            if (composer.f()) {
                                composer.E(nodeFactory);
                            } else {
                                composer.p();
                            }
                            j2_2.c(composer, actionsPolicy, setMeasurePolicy);
                            j2_2.c(composer, actionsLocalMap, setLocalMap);
                            NodeUpdates.setCompositeKeyHash(actionsHash, composer, setHash, composer, reset);
                            j2_2.c(composer, actionsModifier, setModifier);
                            // This group wraps the loop and is closed by the first H after it.
                            // Then s() closes the actions row, and the last H closes the group
                            // opened for the non-empty branch.
                            composer.N(-875627328);
                            for (MessageBoxState.Action action : actions) {
                                l_2 buttonModifier = rowScope.a(modifier, 1.0F, true);
                                // Throws NullPointerException here if actions contains a null
                                // entry, before its button is built.
                                action.getClass();
                                ButtonStyle.Secondary style = ButtonStyle.Secondary.INSTANCE;
                                ButtonSize size = ButtonSize.SMALL;
                                ButtonState buttonState = new ButtonState(action.title, style, size, false, null, 24);
                                Function1 callback = onAction;
                                // The non-short-circuit | makes both M checks run on every
                                // iteration, even when the callback has already reported a change.
                                // A new ItemClickAction is cached when either check reports a
                                // change.
                                boolean actionChanged = composer.M(callback) | composer.M(action);
                                Object rememberedClick = composer.y();
                                if (actionChanged || rememberedClick == empty) {
                                    rememberedClick = new ItemClickAction(callback, action);
                                    composer.r(rememberedClick);
                                }
                                ButtonKt.Button(buttonState, buttonModifier, (Function0) rememberedClick, composer, 0, 0);
                                // The check is on the list size, not the position, so with more
                                // than one action a spacer follows every button, the last one
                                // included. For example, 3 actions give 3 spacers and 1 action
                                // gives none.
                                if (actions.size() > 1) {
                                    composer.N(140510655);
                                    A1_2.a(composer, x1_2.t(modifier, spacing));
                                    composer.H();
                                } else {
                                    composer.N(140580808);
                                    composer.H();
                                }
                            }
                            composer.H();
                            composer.s();
                            composer.H();
                        } else {
                            composer.N(-1401149060);
                            composer.H();
                        }
                        // Closes the outer column started for the message box.
                        composer.s();
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kind 1: state holds the TaldaLorState and extra the PaymentMethodState, as
                    // set by the second constructor.
                    TaldaLorState uiState = (TaldaLorState) state;
                    PaymentMethodState paymentMethod = (PaymentMethodState) extra;
                    q_2 composer = (q_2) obj;
                    int changed = (Integer) obj2;
                    // Same gate on changed as kind 0; when it fails only F runs.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        long backgroundColor = AppColors.surfaceColor;
                        Q0_2.a shape = Q0_2.a;
                        // The same surfaceColor also becomes the toolbar background passed to
                        // ToolbarState below.
                        l_2 screenModifier = Z1_2.e(n_2.b(l_2.a_2.a, backgroundColor, shape)).j(x1_2.c);
                        F_2 columnPolicy = D_2.a(h_2.c, v0.d_2.a_2.m, composer, 0);
                        int hashCode = Long.hashCode(composer.m());
                        h0.b1_2 localMap = composer.o();
                        l_2 columnModifier = i_2.c(composer, screenModifier);
                        V0.g_2.U.getClass();
                        H_2.a nodeFactory = V0.g_2.a_2.b_4;
                        if (composer.k() == null) {
                            m_2.a();
                            throw null;
                        }
                        composer.D();
                        if (composer.f()) {
                            composer.E(nodeFactory);
                        } else {
                            composer.p();
                        }
                        j2_2.c(composer, columnPolicy, V0.g_2.a_2.g_4);
                        j2_2.c(composer, localMap, V0.g_2.a_2.f_4);
                        // Unlike kind 0, the hash is boxed straight into j2_2.a; the setter order
                        // stays the same.
                        j2_2.a(composer, hashCode, V0.g_2.a_2.j);
                        j2_2.b(composer, V0.g_2.a_2.k);
                        j2_2.c(composer, columnModifier, V0.g_2.a_2.d_4);
                        long contentColor = AppColors.contentColor;
                        ToolbarState toolbarState = new ToolbarState(null, false, 0L, backgroundColor, contentColor, false, null, 230);
                        Function1 callback = onAction;
                        // The toolbar handler is a DispatchingAction over onAction, rebuilt only
                        // when M reports that onAction changed or the slot is empty.
                        boolean toolbarChanged = composer.M(callback);
                        Object rememberedToolbar = composer.y();
                        q_2.a_2.a empty = q_2.a_2.a;
                        if (toolbarChanged || rememberedToolbar == empty) {
                            rememberedToolbar = new DispatchingAction(callback, 2);
                            composer.r(rememberedToolbar);
                        }
                        ToolbarKt.Toolbar(toolbarState, (Function0) rememberedToolbar, null, null, composer, 0, 12);
                        TaldaLorState.Content content = uiState.content;
                        // PlanContentKey is cached with no change check, so a single instance
                        // stays in this slot for as long as the slot exists.
                        Object contentKey = composer.y();
                        if (contentKey == empty) {
                            contentKey = new PlanContentKey();
                            composer.r(contentKey);
                        }
                        // content goes to p_2.a together with the key function and a lambda
                        // wrapped by j_2.c. PlanContentLambda is built anew on every run and
                        // captures paymentMethod, uiState and onAction.
                        p_2.a(content, null, null, null, "content", (Function1) contentKey,
                                j_2.c(908632391, composer, new PlanContentLambda(paymentMethod, uiState, callback)), composer, 1794048, 14);
                        // Closes the screen column, so the dialog, notification and confirmation
                        // sheet below are emitted after it rather than inside it.
                        composer.s();
                        MdqState dialog = uiState.dialog;
                        // A null dialog still opens and closes a group, under a key different from
                        // the shown branch.
                        if (dialog == null) {
                            composer.N(-1987188068);
                            composer.H();
                        } else {
                            composer.N(-1987188067);
                            boolean dialogChanged = composer.M(callback);
                            Object rememberedDialog = composer.y();
                            if (dialogChanged || rememberedDialog == empty) {
                                // ActionLambda over onAction serves as the dialog's Function1
                                // handler, cached under the same change check.
                                rememberedDialog = new ActionLambda(callback, 2);
                                composer.r(rememberedDialog);
                            }
                            AlertDialogKt.AlertDialog(dialog, (Function1) rememberedDialog, null, null, null, composer, 0, 28);
                            composer.H();
                        }
                        // Notification is called on every run with whatever uiState.notification
                        // holds.
                        NotificationKt.Notification(uiState.notification, null, composer, 0);
                        boolean showConfirmation = uiState.showConfirmation;
                        boolean confirmationChanged = composer.M(callback);
                        Object rememberedConfirmation = composer.y();
                        if (confirmationChanged || rememberedConfirmation == empty) {
                            rememberedConfirmation = new ConfirmationDismissAction(callback);
                            composer.r(rememberedConfirmation);
                        }
                        // ConfirmationSheet is called on every run. showConfirmation is passed
                        // through instead of being used to skip the call, and the dismiss handler
                        // is cached like the other handlers.
                        ConfirmationSheetKt.ConfirmationSheet(0, composer, (Function0) rememberedConfirmation, null, showConfirmation);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Parameter order differs from field order: paymentMethod goes to extra and uiState to state,
     * matching how kind 1 in invoke reads them.
     */
    public SubscriptionPlansContent(PaymentMethodState paymentMethod, TaldaLorState uiState, Function1 onAction) {
        kind = 1;
        state = uiState;
        this.onAction = onAction;
        extra = paymentMethod;
    }
}
