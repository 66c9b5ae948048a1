/*
 * A no-argument callback that binds a three-argument action to a label, an option item and an item
 * model. When run, it calls the action with the label, the option item's slug and the item model.
 */
package app.survey;

import question.ui.ItemModel;
import question.ui.OptionItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ActionLabelCallback implements Function0 {
    public final Function3<String, String, ItemModel, Unit> action;
    public final String label;
    public final OptionItemUiModel item;
    public final ItemModel extra;

    public ActionLabelCallback(Function3 function3, String str, OptionItemUiModel optionItemUiModel, ItemModel itemModel) {
        this.action = function3;
        this.label = str;
        this.item = optionItemUiModel;
        this.extra = itemModel;
    }

    @Override
    public final Object invoke() {
        Function3<String, String, ItemModel, Unit> function3 = action;
        String str = label;
        OptionItemUiModel optionItemUiModel = item;
        ItemModel itemModel = extra;
        // The slug is read when the callback runs, not when it is built. A null item throws
        // NullPointerException at this point.
        function3.invoke(str, optionItemUiModel.slug, itemModel);
        return Unit.INSTANCE;
    }
}
