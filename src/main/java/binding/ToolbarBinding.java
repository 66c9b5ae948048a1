/*
 * Pairs a LinearLayout root with a ToolbarHomeComponent in final fields set once by the
 * constructor; getRoot returns the LinearLayout, and the toolbar is reached through its own field.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvotec.consumer.component.toolbar.home.ToolbarHomeComponent;

public final class ToolbarBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ToolbarHomeComponent toolbar;

  public ToolbarBinding(@NonNull LinearLayout rootLayout, @NonNull ToolbarHomeComponent toolbar) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
