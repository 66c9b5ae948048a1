package app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** ImageButton that remembers the visibility last set through {@link #setVisibility(int)}. */
@SuppressLint("AppCompatCustomView")
public class VisibilityImageButton extends ImageButton {
  /** The visibility last set by users of this view. */
  public int userVisibility = getVisibility();

  public VisibilityImageButton(Context context) {
    this(context, null);
  }

  public VisibilityImageButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * With changeState false the shown visibility changes but userVisibility keeps the last value
   * set through setVisibility, so getUserSetVisibility still reports the caller's choice.
   */
  public final void setVisibilityInternal(int visibility, boolean changeState) {
    super.setVisibility(visibility);
    if (changeState) {
      userVisibility = visibility;
    }
  }

  /**
   * @return The visibility set by a user, and not internal programs.
   */
  public final int getUserSetVisibility() {
    return userVisibility;
  }

  /** Sets the visibility and records it as the user-set visibility. */
  @Override
  public void setVisibility(int visibility) {
    setVisibilityInternal(visibility, true);
  }
}
