/*
 * Takes two Float offsets and launches a ScrollAnimationBlock with them in the owner's coroutine
 * scope. It returns true at once, without waiting for the launched block.
 */
package app.lambdas;

import coroutines.StatisticsMetricDate;

import kotlin.jvm.functions.Function2;

public final class ScrollLaunchCallback implements Function2 {
    public final HomeViewState owner;

    public ScrollLaunchCallback(HomeViewState owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object startOffset, Object endOffset) {
        float startVal = (Float) startOffset;
        float targetOffset = (Float) endOffset;
        HomeViewState self = owner;
        StatisticsMetricDate.launch(self.getCoroutineScope(), null, null,
                new ScrollAnimationBlock(self, startVal, targetOffset, null), 3);
        return true;
    }
}
