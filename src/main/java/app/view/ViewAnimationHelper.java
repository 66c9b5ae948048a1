package app.view;

import android.animation.ValueAnimator;
import android.view.View;

// Written for unnamed.ScaleUpdater, the only class that names it: an update step applied to a view
// on each frame of a ValueAnimator.
public final class ViewAnimationHelper {

   private ViewAnimationHelper() {
   }

   public interface AnimatedViewUpdater {
      void update(ValueAnimator animator, View view);
   }
}
