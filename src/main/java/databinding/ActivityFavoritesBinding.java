/*
 * Inflates the favourites activity layout, whose root is itself the fragment container, and
 * exposes that root as the binding's only view.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.melvotec.consumer.R;

/**
 * View binding of the favourites activity's layout: the container that holds FavoritesFragment.
 */
public final class ActivityFavoritesBinding implements ViewBinding {

  @NonNull
  private final FragmentContainerView rootView;

  private ActivityFavoritesBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no layout params from one; the cast throws
    // ClassCastException if the layout's root is not a FragmentContainerView.
    return new ActivityFavoritesBinding((FragmentContainerView) inflater.inflate(R.layout.activity_favorites, null, false));
  }
}
