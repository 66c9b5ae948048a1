/*
 * Draws one icon from a painter resource as composable content, with a string resource as its
 * description and tinted with the accent colour.
 */
package app.card.ui;

import app.agecheck.AppColors;

import app.compose.material.Icon;

import painter.Painter;

import res.PainterResources;
import res.StringResources;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoBannerContent implements Function2 {
    public InfoBannerContent() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the composer reports the body need not run, it skips to the group end and keeps the
        // icon drawn before.
        if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Painter painterResource = PainterResources.painterResource(2131231382, composer, 0);
        Icon.Icon(painterResource, StringResources.stringResource(composer, 2131952410), null, AppColors.accentColor, composer, 8, 4);
        return Unit.INSTANCE;
    }
}
