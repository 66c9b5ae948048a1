/*
 * Action that builds a DeliveryFeeScreen filled with sample data and shows it through the captured
 * activity's support fragment manager. The fee list comes from FeeListMapper.toFeeList, applied to
 * the captured PriceBreakdown with "$2,99". Two TableData objects each pair a list of range labels
 * with a list of price strings.
 */
package app.showcase.callbacks;

import app.cart.model.PriceBreakdown;
import app.cart.summary.TableData;
import app.fees.DeliveryFeeScreen;
import app.fees.FeeListMapper;

import com.melvotec.consumer.feature.showcase.ShowcaseActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ShowcaseFragmentArguments implements Function0 {
    public final PriceBreakdown act;
    public final ShowcaseActivity activity;

    public ShowcaseFragmentArguments(PriceBreakdown priceBreakdown, ShowcaseActivity showcaseActivity) {
        this.act = priceBreakdown;
        this.activity = showcaseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = ShowcaseActivity.initTrigger;
        PriceBreakdown priceBreakdown = this.act;
        TableData tableData = new TableData(CollectionsKt.listOf("10,00$ - 99,99$", "$100,00 & above"), CollectionsKt.listOf("$2,99", "Free,"));
        TableData tableData2 = new TableData(CollectionsKt.listOf("21:00 - 22:00", "22:00 - 23:00"), CollectionsKt.listOf("$2,99", "$3,99"));
        DeliveryFeeScreen deliveryFeeScreen = new DeliveryFeeScreen();
        // Four key/value Pairs go to Z1.d_2.a. Its result becomes the screen's arguments before
        // show is called. The logo flag is Boolean.TRUE.
        deliveryFeeScreen.setArguments(Z1.d_2.a(new Pair[]{new Pair("KEY_FEES", FeeListMapper.toFeeList(priceBreakdown, "$2,99")), new Pair("KEY_DELIVERY_FEE_TABLE", tableData), new Pair("KEY_LATE_NIGHT_FEE_TABLE", tableData2), new Pair("KEY_SHOW_PRIME_LOGO", Boolean.TRUE)}));
        // The canonical class name serves as the fragment tag. Each invocation creates and shows a
        // new screen instance.
        deliveryFeeScreen.show(this.activity.getSupportFragmentManager(), DeliveryFeeScreen.class.getCanonicalName());
        return Unit.INSTANCE;
    }
}
