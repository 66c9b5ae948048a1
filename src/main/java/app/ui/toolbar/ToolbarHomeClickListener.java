/*
 * A view click listener that sends the SelectAddress action to the toolbar component's action
 * listener.
 */
package app.ui.toolbar;

import android.view.View;

import com.melvotec.consumer.component.toolbar.home.ToolbarHomeAction;
import com.melvotec.consumer.component.toolbar.home.ToolbarHomeComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolbarHomeClickListener implements View.OnClickListener {

   public final ToolbarHomeComponent component;

   public ToolbarHomeClickListener(ToolbarHomeComponent component) {
      this.component = component;
   }

   @Override
   public final void onClick(View view) {
      // The listener is fetched on every click, so one set after this object was attached is still
      // used; when it is null, the click does nothing.
      Function1<ToolbarHomeAction, Unit> actionListener = this.component.getActionListener();
      if (actionListener != null) {
         actionListener.invoke(ToolbarHomeAction.SelectAddress.INSTANCE);
      }
   }
}
