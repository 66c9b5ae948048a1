/*
 * Kind 0 and kinds 2 and up return static call results, while kind 1 builds a full typography set.
 * In kind 1, thirteen styles are copied from one base TextStyle3, each is run through withColorSet
 * with the same ColorSet, and all are passed by position to a new AppTypography. That work is
 * redone on every kind-1 invoke, since this class stores nothing between calls.
 */
package lambdas;

import typography.AppTypography;
import typography.TypographyDefaults;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;
import com.braze.storage.BannersDataStoreProvider$Companion;

import text.TextStyle3;

import kotlin.jvm.functions.Function0;

import unit.AddressViewModel;

import style.ColorSet;
import style.TextStyleDefaults;
import style.ThemeColors;

public final class ThemeTypographyThunk implements Function0 {
    public final int kind;

    public ThemeTypographyThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Declared before the switch but assigned and read only in kind 1; h3, h4 and h5 are local
        // to that branch instead.
        TextStyle3 h1;
        TextStyle3 h2;
        TextStyle3 bodyLarge;
        TextStyle3 bodyMedium;
        TextStyle3 bodySmall;
        TextStyle3 button;
        TextStyle3 body2;
        TextStyle3 subtitle2;
        TextStyle3 subtitle1;
        TextStyle3 h6;

        switch (this.kind) {
            case 0:
                return BannersDataStoreProvider$Companion.g();
            case 1:
                // Both the color set and the base style are static defaults read fresh on each
                // call.
                ColorSet colorSet = ThemeColors.DEFAULT;
                TextStyle3 textStyle = TypographyDefaults.DEFAULT_STYLE;

                TextStyleDefaults NUNITONSANS_BOLD = TextStyleDefaults.BOLD;
                // Each copy starts from the same base style and changes four inputs: a wrapped
                // integer, a weight constant, a wrapped number and a second wrapped integer. The
                // 0L, the nulls and the final int constant are identical in all thirteen calls, so
                // only those four positions tell the styles apart; for h1 they are 96, BOLD, -1.5
                // and 112.
                h1 = TextStyle3.copy(textStyle, 0L, AddressViewModel.fromInt(96), NUNITONSANS_BOLD, null, AddressViewModel.fromDouble(-1.5), null, AddressViewModel.fromInt(112), null, null, 16646009);
                h2 = TextStyle3.copy(textStyle, 0L, AddressViewModel.fromInt(60), NUNITONSANS_BOLD, null, AddressViewModel.fromDouble(-0.5), null, AddressViewModel.fromInt(72), null, null, 16646009);

                // NORMAL is shared by h3, h4, h5, subtitle1, body2, bodyLarge, bodySmall and
                // bodyMedium; BOLD goes to h1 and h2 only.
                TextStyleDefaults NUNITONSANS_NORMAL = TextStyleDefaults.NORMAL;
                // h3 and h5 pass fromInt(0) in the slot where the other eleven styles pass
                // fromDouble values.
                TextStyle3 h3 = TextStyle3.copy(textStyle, 0L, AddressViewModel.fromInt(48), NUNITONSANS_NORMAL, null, AddressViewModel.fromInt(0), null, AddressViewModel.fromInt(56), null, null, 16646009);
                TextStyle3 h4 = TextStyle3.copy(textStyle, 0L, AddressViewModel.fromInt(34), NUNITONSANS_NORMAL, null, AddressViewModel.fromDouble(0.25), null, AddressViewModel.fromInt(36), null, null, 16646009);
                TextStyle3 h5 = TextStyle3.copy(textStyle, 0L, AddressViewModel.fromInt(24), NUNITONSANS_NORMAL, null, AddressViewModel.fromInt(0), null, AddressViewModel.fromInt(24), null, null, 16646009);

                // SEMIBOLD goes to h6, subtitle2 and button.
                TextStyleDefaults NUNITONSANS_SEMIBOLD = TextStyleDefaults.SEMIBOLD;
                h6 = TextStyle3.copy(textStyle, 0L, AddressViewModel.fromInt(20), NUNITONSANS_SEMIBOLD, null, AddressViewModel.fromDouble(0.15), null, AddressViewModel.fromInt(24), null, null, 16646009);
                subtitle1 = TextStyle3.copy(textStyle, 0L, AddressViewModel.fromInt(16), NUNITONSANS_NORMAL, null, AddressViewModel.fromDouble(0.15), null, AddressViewModel.fromInt(24), null, null, 16646009);
                subtitle2 = TextStyle3.copy(textStyle, 0L, AddressViewModel.fromInt(14), NUNITONSANS_SEMIBOLD, null, AddressViewModel.fromDouble(0.1), null, AddressViewModel.fromInt(24), null, null, 16646009);
                body2 = TextStyle3.copy(textStyle, 0L, AddressViewModel.fromInt(16), NUNITONSANS_NORMAL, null, AddressViewModel.fromDouble(0.5), null, AddressViewModel.fromInt(24), null, null, 16646009);
                // Values, not names, set the scale: bodyLarge gets 14 while body2 gets 16, and
                // later bodyMedium gets 10, below bodySmall's 12.
                bodyLarge = TextStyle3.copy(textStyle, 0L, AddressViewModel.fromInt(14), NUNITONSANS_NORMAL, null, AddressViewModel.fromDouble(0.25), null, AddressViewModel.fromInt(20), null, null, 16646009);

                button = TextStyle3.copy(textStyle, 0L, AddressViewModel.fromInt(14), NUNITONSANS_SEMIBOLD, null, AddressViewModel.fromDouble(1.25), null, AddressViewModel.fromInt(16), null, null, 16646009);
                bodySmall = TextStyle3.copy(textStyle, 0L, AddressViewModel.fromInt(12), NUNITONSANS_NORMAL, null, AddressViewModel.fromDouble(0.4), null, AddressViewModel.fromInt(16), null, null, 16646009);
                bodyMedium = TextStyle3.copy(textStyle, 0L, AddressViewModel.fromInt(10), NUNITONSANS_NORMAL, null, AddressViewModel.fromDouble(1.5), null, AddressViewModel.fromInt(16), null, null, 16646009);

                // All thirteen styles are themed with the one ColorSet read above, so swapping
                // colorSet affects every style alike.
                TextStyle3 themedH1 = TypographyDefaults.withColorSet(h1, colorSet);
                TextStyle3 themedH2 = TypographyDefaults.withColorSet(h2, colorSet);
                TextStyle3 themedH3 = TypographyDefaults.withColorSet(h3, colorSet);
                TextStyle3 themedH4 = TypographyDefaults.withColorSet(h4, colorSet);
                TextStyle3 themedH5 = TypographyDefaults.withColorSet(h5, colorSet);
                TextStyle3 themedH6 = TypographyDefaults.withColorSet(h6, colorSet);
                TextStyle3 themedSubtitle1 = TypographyDefaults.withColorSet(subtitle1, colorSet);
                TextStyle3 themedSubtitle2 = TypographyDefaults.withColorSet(subtitle2, colorSet);
                TextStyle3 themedBody2 = TypographyDefaults.withColorSet(body2, colorSet);
                TextStyle3 themedBodyLarge = TypographyDefaults.withColorSet(bodyLarge, colorSet);
                TextStyle3 themedButton = TypographyDefaults.withColorSet(button, colorSet);
                TextStyle3 themedBodySmall = TypographyDefaults.withColorSet(bodySmall, colorSet);
                TextStyle3 themedBodyMedium = TypographyDefaults.withColorSet(bodyMedium, colorSet);
                // The constructor takes thirteen TextStyle3 values by position; since they share
                // one type, a swapped pair still compiles and silently exchanges two styles.
                return new AppTypography(themedH1, themedH2, themedH3, themedH4, themedH5, themedH6, themedSubtitle1,
                        themedSubtitle2, themedBody2, themedBodyLarge, themedButton, themedBodySmall, themedBodyMedium);
            case 2:
                return Braze.B0();
            default:
                return BrazeNotificationUtils.B();
        }
    }
}
