/*
 * Holds direct references to the views of the special_dialog layout so callers skip repeated
 * lookups. inflate builds a detached view tree and passes it to bind, which finds each child by id
 * once and stores it in a final field. getRoot returns the LinearLayout at the top of that tree,
 * for the caller to attach or show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvotec.consumer.R;

/**
 * View binding of the special_dialog layout (WaitlistDialog's content): icon, the two texts and
 * the primary, tertiary and close buttons.
 */
public final class SpecialDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Private, so instances come only from bind, after every lookup is done.
   */
  private SpecialDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView subtitleView, @NonNull TextView titleView, @NonNull Button primaryButton,
      @NonNull Button tertiaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.primaryButton = primaryButton;
    this.tertiaryButton = tertiaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the tree comes back detached, and the root's layout
    // attributes from the XML are not turned into LayoutParams; whoever shows the view supplies
    // them.
    return bind(inflater.inflate(R.layout.special_dialog, null, false));
  }

  @NonNull
  public static SpecialDialogBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException; each child is then
    // looked up by its id anywhere under that root.
    return new SpecialDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iconView),
        rootView.findViewById(R.id.subtitleView),
        rootView.findViewById(R.id.titleView),
        rootView.findViewById(R.id.primaryButton),
        rootView.findViewById(R.id.tertiaryButton),
        rootView.findViewById(R.id.secondaryButton));
  }
}
