/*
 * Pairs a LinearLayout root with a single MaterialButton held in final fields; the constructor
 * only stores them, and getRoot returns the LinearLayout so callers can attach the row.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton actionButton;

  public ButtonRowBinding(@NonNull LinearLayout rootLayout,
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
