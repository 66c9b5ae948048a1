/*
 * Binds the stepper's views after inflating the stepper layout straight into a parent the caller
 * gives. inflate adds the layout's children to that parent and then hands the parent to bind,
 * which searches it by id. The binding's root is therefore the caller's parent, not a view of its
 * own, and getRoot returns that parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvotec.consumer.R;

/**
 * View binding of the stepper layout (a merge layout inflated into the stepper itself): the "Add"
 * button, and the -/count/+ row with the count switcher and the delete button.
 */
public final class StepperBinding implements ViewBinding {

  /**
   * Typed as ViewGroup because it is whatever parent the caller passed in, not a view the layout
   * itself declares.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final FrameLayout countTextCentered;

  @NonNull
  public final LinearLayout stepperLayout;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final FrameLayout deleteOrCount;

  @NonNull
  public final TextSwitcher number;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView plus;

  /**
   * Private, so instances come only from bind, after every lookup is done.
   */
  private StepperBinding(@NonNull ViewGroup rootView, @NonNull TextView add,
      @NonNull FrameLayout countTextCentered, @NonNull LinearLayout stepperLayout,
      @NonNull ImageView minus, @NonNull FrameLayout deleteOrCount, @NonNull TextSwitcher number,
      @NonNull TextView deleteButton, @NonNull TextView countText, @NonNull ImageView plus) {
    this.rootView = rootView;
    this.add = add;
    this.countTextCentered = countTextCentered;
    this.stepperLayout = stepperLayout;
    this.minus = minus;
    this.deleteOrCount = deleteOrCount;
    this.number = number;
    this.deleteButton = deleteButton;
    this.countText = countText;
    this.plus = plus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument form attaches the inflated children to parent; the view it returns is
    // ignored, and parent itself is handed to bind.
    inflater.inflate(R.layout.stepper, parent);
    // Inflating twice into the same parent adds the children twice; findViewById walks children in
    // order, so the binding then points at the first copy.
    return bind(parent);
  }

  @NonNull
  public static StepperBinding bind(@NonNull ViewGroup rootView) {
    // Each id is searched anywhere under rootView, so bind also works on a parent that already
    // holds the stepper's children from an earlier inflate.
    return new StepperBinding(rootView,
        rootView.findViewById(R.id.add),
        rootView.findViewById(R.id.countTextCentered),
        rootView.findViewById(R.id.stepperLayout),
        rootView.findViewById(R.id.minus),
        rootView.findViewById(R.id.deleteOrCount),
        rootView.findViewById(R.id.number),
        rootView.findViewById(R.id.deleteButton),
        rootView.findViewById(R.id.countText),
        rootView.findViewById(R.id.plus));
  }
}
