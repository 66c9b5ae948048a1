/*
 * Keeps a ConstraintLayout root and three ComposeView children in final fields set once by the
 * constructor; getRoot returns the ConstraintLayout, and the holder of the binding gives each
 * ComposeView its content.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComposeSectionsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The three ComposeView fields share one type and differ only by ordinal name, so passing them
   * to the constructor in another order still compiles.
   */
  @NonNull
  public final ComposeView firstCompose;

  @NonNull
  public final ComposeView secondCompose;

  @NonNull
  public final ComposeView thirdCompose;

  public ComposeSectionsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ComposeView firstCompose, @NonNull ComposeView secondCompose,
      @NonNull ComposeView thirdCompose) {
    this.rootLayout = rootLayout;
    this.firstCompose = firstCompose;
    this.secondCompose = secondCompose;
    this.thirdCompose = thirdCompose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
