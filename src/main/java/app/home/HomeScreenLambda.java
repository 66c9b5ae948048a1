/*
 * The constructor picks the branch. With a HomeFragment (id 0), and when q accepts the flags, it
 * runs a fixed sequence on the composer: D, then E or p, then j2_2 writes, then EmptyView with a
 * fixed StaticHeader and primary and secondary callbacks bound to the fragment, then s. Otherwise
 * it calls F. With a NotificationPrimerViewModel (id 1), it always renders
 * NotificationPrimerScreen.
 */
package app.home;

import app.agecheck.AppColors;

import C0.Q0_2$a;

import E.b1_2;

import h0.j2_2;
import h0.l1_2;
import h0.q_2;

import V0.H_2$a;

import app.ui2.EmptyView;
import app.ui2.HeaderModel;

import com.melvotec.consumer.feature.home.HomeFragment;
import com.melvotec.consumer.feature.notificationprimer.NotificationPrimerScreenKt;
import com.melvotec.consumer.feature.notificationprimer.NotificationPrimerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeScreenLambda implements Function2 {

    public final int id;
    public final Object someValue;

    public HomeScreenLambda(HomeFragment fragment) {
        this.id = 0;
        this.someValue = fragment;
    }

    /**
     * The int argument is ignored; this constructor always selects id 1.
     */
    public HomeScreenLambda(NotificationPrimerViewModel notificationPrimerViewModel, int i) {
        this.id = 1;
        this.someValue = notificationPrimerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;

        switch (id) {
            case 0:
                HomeFragment fragment = (HomeFragment) someValue;
                q_2 composer = (q_2) obj;
                flags = (Integer) obj2;
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    long color = AppColors.BACKGROUND;
                    Q0_2$a key = C0.Q0_2.a;
                    v0.l_2 modifier = b1_2.f(y.n_2.b(v0.l_2.a_2.a, color, key), 16);
                    // The measure policy, the hash of m(), the o() map and the composed modifier
                    // are all computed before D and written through j2_2 after it.
                    T0.Z_2 measurePolicy = E.q_2.d(v0.d_2.a_2.e, false);
                    int j = Long.hashCode(composer.m());
                    h0.b1_2 localMap = composer.o();
                    v0.l_2 composed = v0.i_2.c(composer, modifier);
                    V0.g_2.U.getClass();
                    H_2$a constructor = V0.g_2.a_2.b_4;
                    // When k() is null, h0.m_2.a() runs and then throw null raises
                    // NullPointerException, so this branch never returns normally.
                    if (composer.k() == null) {
                        h0.m_2.a();
                        throw null;
                    } else {
                        composer.D();
                        // f() chooses between E, given the constructor from V0.g_2.a_2.b_4, and
                        // p(); exactly one of them runs before the j2_2 writes.
                        if (composer.f()) {
                            composer.E(constructor);
                        } else {
                            composer.p();
                        }
                        j2_2.c(composer, measurePolicy, V0.g_2.a_2.g_4);
                        j2_2.c(composer, localMap, V0.g_2.a_2.f_4);
                        j2_2.a(composer, j, V0.g_2.a_2.j);
                        j2_2.b(composer, V0.g_2.a_2.k);
                        j2_2.c(composer, composed, V0.g_2.a_2.d_4);
                        HeaderModel.StaticHeader header = new HeaderModel.StaticHeader(2131952478, 2131952475, Integer.valueOf(2131231412), Integer.valueOf(2131952476), Integer.valueOf(2131952477), 32);
                        // Each callback, HomeScreenCallback first and HomeScreenSecondaryCallback
                        // second, is reused from y unless A reports the fragment changed or y
                        // yields q_2.a_2.a; in that case a mode 0 instance is built and passed to
                        // r.
                        boolean fragmentChanged = composer.A(fragment);
                        Object remembered = composer.y();
                        if (fragmentChanged || remembered == q_2.a_2.a) {
                            remembered = new HomeScreenCallback(fragment, 0);
                            composer.r(remembered);
                        }
                        Function0 dialogAction = (Function0) remembered;
                        fragmentChanged = composer.A(fragment);
                        remembered = composer.y();
                        if (fragmentChanged || remembered == q_2.a_2.a) {
                            remembered = new HomeScreenSecondaryCallback(fragment, 0);
                            composer.r(remembered);
                        }
                        EmptyView.renderEmptyView(header, null, false, dialogAction, (Function0) remembered, composer, 0, 6);
                        composer.s();
                    }
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                NotificationPrimerViewModel notificationPrimerViewModel = (NotificationPrimerViewModel) someValue;
                q_2 composer1 = (q_2) obj;
                flags = (Integer) obj2;
                // This branch passes l1_2.a(1) instead of the incoming flags and calls neither q
                // nor F.
                int changedFlags = l1_2.a(1);
                NotificationPrimerScreenKt.NotificationPrimerScreen(notificationPrimerViewModel, composer1, changedFlags);
                return Unit.INSTANCE;
        }

    }
}
