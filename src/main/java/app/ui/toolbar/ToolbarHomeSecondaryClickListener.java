/*
 * A view click listener that sends the SelectMenu action to the toolbar component's current action
 * listener.
 */
package app.ui.toolbar;

import android.view.View;

import com.melvotec.consumer.component.toolbar.home.ToolbarHomeAction;
import com.melvotec.consumer.component.toolbar.home.ToolbarHomeComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolbarHomeSecondaryClickListener implements View.OnClickListener {

   public final ToolbarHomeComponent component;

   public ToolbarHomeSecondaryClickListener(ToolbarHomeComponent component) {
      this.component = component;
   }

   @Override
   public final void onClick(View view) {
      // The listener is read on each click rather than cached, so a listener replaced later still
      // receives the action; a null listener makes the click a no-op.
      Function1<ToolbarHomeAction, Unit> actionListener = this.component.getActionListener();
      if (actionListener != null) {
         actionListener.invoke(ToolbarHomeAction.SelectMenu.INSTANCE);
      }
   }
}
