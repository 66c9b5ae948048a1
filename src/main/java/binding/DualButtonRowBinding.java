/*
 * Keeps a LinearLayout row root plus a primary and a secondary MaterialButton in final fields
 * filled by the constructor; getRoot returns the row.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DualButtonRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * The two buttons have the same type, so only argument order sets which is primaryButton; the
   * compiler cannot catch a swap.
   */
  public DualButtonRowBinding(@NonNull LinearLayout rootLayout,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
