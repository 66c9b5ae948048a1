/*
 * Click handler that reports SelectButtonSkip to the toolbar's action listener. The listener is
 * looked up on every click, so one set after construction is still used.
 */
package ui.toolbar;

import android.view.View;

import com.melvotec.consumer.component.toolbar.ToolbarAction;
import com.melvotec.consumer.component.toolbar.ToolbarComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolbarTertiaryClickListener implements View.OnClickListener {
    public final ToolbarComponent toolbar;

    public ToolbarTertiaryClickListener(ToolbarComponent toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View v) {
        Function1<ToolbarAction, Unit> listener = toolbar.getActionListener();
        // Without a listener the click is ignored.
        if (listener != null) {
            listener.invoke(ToolbarAction.SelectButtonSkip.INSTANCE);
        }
    }
}
