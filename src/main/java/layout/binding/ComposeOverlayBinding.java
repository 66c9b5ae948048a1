/*
 * Pairs a root layout with the ComposeView inside it, and exposes the root through getRoot. Both
 * are final fields set only in the constructor.
 */
package layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import O4.ViewBinding;

import widget.RootLayout;

public final class ComposeOverlayBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RootLayout rootView;

  public ComposeOverlayBinding(@NonNull RootLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
