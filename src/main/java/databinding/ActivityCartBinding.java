package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvotec.consumer.R;

/**
 * View binding of the cart activity's layout: the container that holds the cart fragment.
 */
public final class ActivityCartBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  private ActivityCartBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityCartBinding(inflater.inflate(R.layout.activity_cart, null, false));
  }
}
