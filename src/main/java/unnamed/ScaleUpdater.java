/*
 * Applies an animator's current value to a view as equal X and Y scale, which keeps the view's
 * aspect ratio; for example, 0.5 halves both dimensions.
 */
package unnamed;

import app.view.ViewAnimationHelper;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleUpdater implements ViewAnimationHelper.AnimatedViewUpdater {

   // Builds a string from a builder with the given initial capacity.
   public static String buildString(int capacity, String text) {
      // capacity only sizes the initial buffer, and the result equals text; for example,
      // buildString(2, "abcd") returns "abcd".
      return new StringBuilder(capacity).append(text).toString();
   }

   @Override
   public void update(ValueAnimator animator, View view) {
      // The cast requires a float-valued animator such as ValueAnimator.ofFloat; other value types
      // throw ClassCastException.
      Float animatedValue = (Float)animator.getAnimatedValue();
      view.setScaleX(animatedValue);
      view.setScaleY(animatedValue);
   }
}
