/*
 * Holds a LinearLayout root and six OrderStatusComponent views named first through sixth, all set
 * once by the constructor; getRoot returns the LinearLayout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvotec.consumer.component.orderstatus.OrderStatusComponent;

public final class OrderStatusListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The six status fields share one type and differ only by ordinal name; the binding offers no
   * array or list of them, so code that handles them in sequence must name each field itself.
   */
  @NonNull
  public final OrderStatusComponent firstStatus;

  @NonNull
  public final OrderStatusComponent secondStatus;

  @NonNull
  public final OrderStatusComponent thirdStatus;

  @NonNull
  public final OrderStatusComponent fourthStatus;

  @NonNull
  public final OrderStatusComponent fifthStatus;

  @NonNull
  public final OrderStatusComponent sixthStatus;

  /**
   * Parameter position alone decides which component lands in which field, since all six have the
   * same type.
   */
  public OrderStatusListBinding(@NonNull LinearLayout rootLayout,
      @NonNull OrderStatusComponent firstStatus, @NonNull OrderStatusComponent secondStatus,
      @NonNull OrderStatusComponent thirdStatus, @NonNull OrderStatusComponent fourthStatus,
      @NonNull OrderStatusComponent fifthStatus, @NonNull OrderStatusComponent sixthStatus) {
    this.rootLayout = rootLayout;
    this.firstStatus = firstStatus;
    this.secondStatus = secondStatus;
    this.thirdStatus = thirdStatus;
    this.fourthStatus = fourthStatus;
    this.fifthStatus = fifthStatus;
    this.sixthStatus = sixthStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
