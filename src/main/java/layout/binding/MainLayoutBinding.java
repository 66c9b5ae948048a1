/*
 * Binds the views of main_layout to typed fields. inflate builds the view tree with no parent,
 * then hands it to bind. bind looks up the footer, bottom navigation, fragment container and
 * header by id under the given root. getRoot returns the ConstraintLayout root, which must be the
 * layout's top view.
 */
package layout.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import app.navbar.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ComposeView composeFooter;

  @NonNull
  public final ComposeView composeHeader;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The parameter order (footer, navigation, container, header) differs from the field order, and
   * bind passes the views in this same order.
   */
  public MainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeFooter, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ComposeView composeHeader) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.composeFooter = composeFooter;
    this.composeHeader = composeHeader;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates res/layout/main_layout.xml and binds its views by id.
   */
  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the layout's own root, with no
    // layout params generated by a parent.
    return bind(inflater.inflate(R.layout.main_layout, null, false));
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless rootView is a ConstraintLayout. Each findViewById
    // result goes unchecked into a @NonNull field, so every id must exist under rootView.
    return new MainLayoutBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.compose_footer), rootView.findViewById(R.id.bottom_navigation),
        rootView.findViewById(R.id.fragment_container), rootView.findViewById(R.id.compose_header));
  }
}
