/*
 * View binding for category_layout. inflate creates the view tree with no parent, and bind looks
 * up six child views by id under the root. The constructor stores them with the root, so callers
 * reach each view through a field. getRoot returns the ConstraintLayout that bind received.
 */
package app.category.layout;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.melvotec.consumer.component.category.CategoryComponent;
import com.melvotec.consumer.component.toolbar.search.ToolbarSearchComponent;

import app.R;
import app.view.root.HasRootView;

public final class CategoryLayoutBinding implements HasRootView {

  /**
   * Root of the bound layout. bind casts the view it is given to ConstraintLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final CategoryComponent categoryView;

  @NonNull public final ComposeView promoComposeView;

  @NonNull public final ComposeView headerComposeView;

  @NonNull public final ComposeView footerComposeView;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final ToolbarSearchComponent toolbarSearch;

  public CategoryLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CategoryComponent categoryView,
      @NonNull ComposeView promoComposeView,
      @NonNull ComposeView headerComposeView,
      @NonNull ComposeView footerComposeView,
      @NonNull NestedScrollView scrollView,
      @NonNull ToolbarSearchComponent toolbarSearch) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.promoComposeView = promoComposeView;
    this.headerComposeView = headerComposeView;
    this.footerComposeView = footerComposeView;
    this.scrollView = scrollView;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates category_layout with no parent and binds its views.
   */
  @NonNull
  public static CategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned tree is not added to any hierarchy.
    // The caller must add getRoot itself.
    return bind(inflater.inflate(R.layout.category_layout, null, false));
  }

  @NonNull
  public static CategoryLayoutBinding bind(@NonNull View rootView) {
    // Each child is found by id under rootView, in the same order as the constructor parameters.
    // The generic findViewById result takes the type of the matching parameter.
    return new CategoryLayoutBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.category_view), rootView.findViewById(R.id.promo_compose_view),
        rootView.findViewById(R.id.header_compose_view), rootView.findViewById(R.id.footer_compose_view),
        rootView.findViewById(R.id.scroll_view), rootView.findViewById(R.id.toolbar_search));
  }
}
