/*
 * Calls show on the stored sheet, then returns a new a5_2 wrapping that same sheet. The h0.a0_2
 * argument is cast but not otherwise read.
 */
package app.ui.content;

import kotlin.jvm.functions.Function1;

public final class ShowSheetFunction1 implements Function1 {
    public final i4_2 sheet;

    public ShowSheetFunction1(i4_2 sheet) {
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj) {
        h0.a0_2 input = (h0.a0_2) obj;
        i4_2 sheet = this.sheet;
        sheet.show();
        return new a5_2(sheet);
    }
}
