/*
 * Renders a dialog body inside a single layout node. The node's modifier comes from E.b1_2.f with
 * the value 8, and its measure policy comes from E.q_2.d. The node is filled by
 * AlertDialogKt.DialogBody, built from the stored MdqState and content function. When the state
 * has no styled message, one is built from the plain message before the call. ScaffoldLambda
 * creates a new instance of this lambda as the content of its surface.
 */
package app.ui2;

import V0.H_2$a;

import h0.j2_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderBodyLambda implements Function2 {
    public final MdqState state;
    public final Function1 content;

    public HeaderBodyLambda(MdqState state, Function1 content) {
        this.state = state;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        int changed2 = (Integer) changed;
        // The body runs only when composer2.q returns true. q receives bit 0 of changed and
        // whether the two low bits differ from 2, so with changed = 2 its second argument is
        // false. When q returns false, composer2.F runs instead.
        if (composer2.q(changed2 & 1, (changed2 & 3) != 2)) {
            v0.l_2 padding = E.b1_2.f(v0.l_2.a_2.a, 8);
            T0.Z_2 measurePolicy = E.q_2.d(v0.d_2.a_2.a, false);
            int hashCode = Long.hashCode(composer2.m());
            h0.b1_2 localMap = composer2.o();
            v0.l_2 materialized = v0.i_2.c(composer2, padding);
            H_2$a factory = V0.g_2.a_2.b_4;
            // If composer2.k() returns null, h0.m_2.a runs and the throw follows, so none of the
            // node setup below is reached.
            if (composer2.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer2.D();
            // composer2.f() chooses between passing factory to composer2.E and calling
            // composer2.p. Either way, the five j2_2 writes below run next.
            if (composer2.f()) {
                composer2.E(factory);
            } else {
                composer2.p();
            }
            // These writes store the measure policy, local map, hash code and materialized
            // modifier against the V0.g_2.a_2 keys. They must come after the D call and the E-or-p
            // choice above.
            j2_2.c(composer2, measurePolicy, V0.g_2.a_2.g_4);
            j2_2.c(composer2, localMap, V0.g_2.a_2.f_4);
            j2_2.a(composer2, hashCode, V0.g_2.a_2.j);
            j2_2.b(composer2, V0.g_2.a_2.k);
            j2_2.c(composer2, materialized, V0.g_2.a_2.d_4);
            MdqState state = this.state;
            g1.b_2 styledMessage = state.styledMessage;
            // Without a styled message, wrap the plain message into an unstyled one.
            if (styledMessage == null) {
                StringBuilder builder = new StringBuilder(16);
                new ArrayList<>();
                ArrayList list = new ArrayList<>();
                new ArrayList<>();
                builder.append(state.message);
                String text = builder.toString();
                // list has nothing added to it, so size is 0 and the loop runs zero times.
                // styledMessage then holds the message text with an empty range list; for example,
                // message "Hi" gives text "Hi" and no ranges.
                ArrayList ranges = new ArrayList<>(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ranges.add(((g1.b_2.b_3.a_2) list.get(i)).a(builder.length()));
                }
                styledMessage = new g1.b_2(text, ranges);
            }
            // DialogBody receives the local styledMessage, which is either the state's own or the
            // one just built, together with the stored content function and flags 0.
            AlertDialogKt.DialogBody(state.illustration, state.type, state.title, styledMessage, state.primaryButtonText, state.secondaryButtonText, state.iconRes, this.content, state.payload, composer2, 0);
            // composer2.s pairs with composer2.D above and must run after the dialog body has been
            // emitted inside the node.
            composer2.s();
        } else {
            composer2.F();
        }
        return Unit.INSTANCE;
    }
}
