/*
 * Static view helpers. getRelativeBounds computes a child's rectangle in another view's
 * coordinates from both views' screen positions. applyWindowInsetsPadding snapshots the view's
 * padding and installs an insets callback through ViewCompat.r0 that gives each call a fresh
 * InsetsPadding. isRtl compares the layout direction, and toPorterDuffMode maps int codes to
 * PorterDuff modes.
 */
package app.view;

import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** View helpers for relative bounds, window insets, layout direction and tint modes. */
public final class ViewUtils2 {

  @NonNull
  public static Rect getRelativeBounds(@NonNull View relativeView, @NonNull View childView) {
    int[] childLocationOnScreen = new int[2];
    childView.getLocationOnScreen(childLocationOnScreen);
    int childViewX = childLocationOnScreen[0];
    int childViewY = childLocationOnScreen[1];

    int[] relativeLocationOnScreen = new int[2];
    relativeView.getLocationOnScreen(relativeLocationOnScreen);
    int relativeX = relativeLocationOnScreen[0];
    int relativeY = relativeLocationOnScreen[1];

    // Both positions come from getLocationOnScreen, so screen offsets cancel. For example, a child
    // at (150, 300) with size 40x20 and a relative view at (100, 200) give Rect(50, 100, 90, 120).
    int startX = childViewX - relativeX;
    int startY = childViewY - relativeY;
    int right = startX + childView.getWidth();
    int bottom = startY + childView.getHeight();
    return new Rect(startX, startY, right, bottom);
  }

  /**
   * Registers an insets listener that passes the view's initial padding to <code>listener</code>,
   * then calls {@link ViewCompat#b0} on the view now if it is attached, or once it gets attached.
   */
  public static void applyWindowInsetsPadding(@NonNull View view, @NonNull InsetsListener listener) {
    // Padding is captured once, at registration. The callback copies from this snapshot, so
    // padding changed later on the view never reaches initialPadding.
    int left = ViewCompat.x(view);
    int top = view.getPaddingTop();
    int right = ViewCompat.w(view);
    int bottom = view.getPaddingBottom();
    InsetsPadding initialPadding = new InsetsPadding();
    initialPadding.left = left;
    initialPadding.top = top;
    initialPadding.right = right;
    initialPadding.bottom = bottom;

    // Each call gets its own copy of the initial padding.
    ViewCompat.r0(view, (insetView, insets) -> {
      // A fresh copy per call means a listener that edits its InsetsPadding leaves the snapshot
      // intact for the next insets pass.
      InsetsPadding padding = new InsetsPadding();
      padding.left = initialPadding.left;
      padding.top = initialPadding.top;
      padding.right = initialPadding.right;
      padding.bottom = initialPadding.bottom;
      return listener.onInsetsApplied(insetView, insets, padding);
    });

    // When ViewCompat.I is true, b0 runs at once. Otherwise an AttachStateListener defers that
    // call to the first attach and then removes itself.
    if (ViewCompat.I(view)) {
      ViewCompat.b0(view);
    } else {
      view.addOnAttachStateChangeListener(new AttachStateListener());
    }
  }

  /**
   * True only when ViewCompat.s returns LAYOUT_DIRECTION_RTL.
   */
  public static boolean isRtl(View view) {
    return ViewCompat.s(view) == View.LAYOUT_DIRECTION_RTL;
  }

  public interface InsetsListener {

    WindowInsetsCompat onInsetsApplied(View view, WindowInsetsCompat insets, InsetsPadding relativePadding);
  }

  public static final class InsetsPadding {

    public int left;

    public int top;

    public int right;

    public int bottom;
  }

  /**
   * For example, mode 9 returns SRC_ATOP, while an unlisted code such as 7 returns fallback
   * unchanged, even when fallback is null.
   */
  public static PorterDuff.Mode toPorterDuffMode(int mode, PorterDuff.Mode fallback) {
    switch (mode) {
      case 3:
        return PorterDuff.Mode.SRC_OVER;
      case 5:
        return PorterDuff.Mode.SRC_IN;
      case 9:
        return PorterDuff.Mode.SRC_ATOP;
      case 14:
        return PorterDuff.Mode.MULTIPLY;
      case 15:
        return PorterDuff.Mode.SCREEN;
      case 16:
        return PorterDuff.Mode.ADD;
      default:
        return fallback;
    }
  }
}
