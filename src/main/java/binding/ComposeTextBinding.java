/*
 * Binds a ConstraintLayout-rooted layout that holds a ComposeView and a MaterialTextView. bind
 * checks that both lookups succeed, keeps only the ComposeView, and otherwise throws, naming the
 * first id that failed.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ComposeTextBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ComposeView composeView;

  public ComposeTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ComposeView composeView) {
    this.rootLayout = rootLayout;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ComposeTextBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception below names whichever view was absent:
    // compose_text if the first result is null, divider if only the second is.
    int id = R.id.compose_text;
    ComposeView composeView = (ComposeView) O4.b_2.a(R.id.compose_text, rootView);
    if (composeView != null) {
      id = R.id.divider;
      // The divider must be present but is not kept in the binding.
      MaterialTextView divider = (MaterialTextView) O4.b_2.a(R.id.divider, rootView);
      if (divider != null) {
        // The root is cast to ConstraintLayout only once both views are found, so a root of
        // another class fails here with ClassCastException.
        return new ComposeTextBinding((ConstraintLayout) rootView, composeView);
      }
    }
    // getResourceName gives the full package:type/entry name of the failing id, which becomes the
    // tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
