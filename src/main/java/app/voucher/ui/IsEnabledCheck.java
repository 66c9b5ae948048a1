package app.voucher.ui;

import G.Q_2;

import app.compose.material.p2_2;

import kotlin.jvm.functions.Function0;

public final class IsEnabledCheck implements Function0 {
    public final Q_2 navController;
    public final p2_2 state;

    public IsEnabledCheck(Q_2 repo, p2_2 state) {
        this.navController = repo;
        this.state = state;
    }

    /**
     * Returns a boxed Boolean. If i() returns 2, the result is false whatever state.c() gives.
     */
    @Override
    public final Object invoke() {
        // enabled only while the list reports 0 and the sheet state check is false
        int emptyFlag = navController.i() == 0 ? 1 : 0;
        return !state.c() && emptyFlag != 0;
    }
}
