/*
 * Click handler that reports SelectButtonLeft to the toolbar's action listener. The listener is
 * fetched at click time, so one set after construction is still used.
 */
package ui.toolbar;

import android.view.View;

import com.melvotec.consumer.component.toolbar.ToolbarAction;
import com.melvotec.consumer.component.toolbar.ToolbarComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolbarPrimaryClickListener implements View.OnClickListener {
    public final ToolbarComponent toolbar;

    public ToolbarPrimaryClickListener(ToolbarComponent toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View v) {
        Function1<ToolbarAction, Unit> listener = toolbar.getActionListener();
        // Without a listener the click is ignored.
        if (listener != null) {
            listener.invoke(ToolbarAction.SelectButtonLeft.INSTANCE);
        }
    }
}
