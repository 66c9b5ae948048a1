/*
 * Holds the two views of a layout rooted in a LinearLayout with one MaterialButton, so callers
 * reach them through fields instead of lookups; getRoot hands back the LinearLayout given to the
 * constructor.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionButtonBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton actionButton;

  public ActionButtonBinding(@NonNull LinearLayout rootLayout,
      @NonNull MaterialButton actionButton) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
