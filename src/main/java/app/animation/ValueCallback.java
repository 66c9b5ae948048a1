/*
 * Supplies a value either from a fixed b0_2 or from a subclass's getValue. getValueInternal writes
 * its seven frame and progress arguments into the one b_2 owned by this callback and passes it on.
 * Each call overwrites it, so getValue should not keep it.
 */
package app.animation;

import Ya.b0_2;

import app.animation.b_2;

public class ValueCallback<T> {
  public final b0_2 leftResult;
  public final b_2<T> rightResult = new b_2<>();

  public ValueCallback() {
    leftResult = null;
  }

  public ValueCallback(b0_2 value) {
    this.leftResult = value;
  }

  /**
   * Subclasses should override this.
   */
  public T getValue(b_2<T> leftResult) {
    // Ignores its argument and returns the fixed value cast to T, which is null after the
    // no-argument constructor.
    return (T) this.leftResult;
  }

  public final T getValueInternal(
      float startFrame, float endFrame, T startValue, T endValue, float progress, float linearKeyframeProgress, float overallProgress
  ) {
    rightResult.a = startFrame;
    rightResult.b = endFrame;
    rightResult.c = startValue;
    rightResult.d = endValue;
    rightResult.e = progress;
    rightResult.f = linearKeyframeProgress;
    rightResult.g = overallProgress;
    return getValue(rightResult);
  }
}
