package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.melvotec.consumer.R;

/**
 * View binding of the cart layout: the root frame and the compose view the cart screen is drawn
 * in.
 */
public final class CartBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private CartBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.cart, null, false);
    return new CartBinding((FrameLayout) root, root.findViewById(R.id.composeView));
  }
}
