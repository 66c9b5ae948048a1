/*
 * Wraps a LinearLayout root and one ComposeView in final fields; the ComposeView's content is set
 * by whoever holds the binding, and getRoot returns the LinearLayout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ComposeView composeView;

  public ComposeRowBinding(@NonNull LinearLayout rootLayout, @NonNull ComposeView composeView) {
    this.rootLayout = rootLayout;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
