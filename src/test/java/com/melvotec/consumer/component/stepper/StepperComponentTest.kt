/*
 * Drives one stepper through its state, plus clicks and setCount, recording every action its
 * listener receives, so the count and the emitted actions are checked together.
 */
package com.melvotec.consumer.component.stepper

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The quantity stepper keeps its count within 0..maxLimit; plus at the limit is reported, not counted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StepperComponentTest {

    @Test
    fun countStaysWithinLimits() {
        val stepper = StepperComponent(RuntimeEnvironment.getApplication())
        val actions = mutableListOf<StepperAction>()
        stepper.actionListener = { actions += it }
        stepper.state = StepperState(count = 4, maxLimit = 5)

        // From a count of 4 with limit 5, two plus clicks leave the count at 5, and the listener
        // gets exactly one action, a PlusClicked carrying 5.
        stepper.binding.plus.performClick()
        stepper.binding.plus.performClick()
        assertEquals(5L, stepper.state?.count)
        assertEquals(listOf<StepperAction>(StepperAction.PlusClicked(count = 5)), actions)

        // setCount clamps instead of rejecting: 8 lands on the limit 5, and -1 lands on 0.
        stepper.setCount(8)
        assertEquals(5L, stepper.state?.count)
        stepper.setCount(-1)
        assertEquals(0L, stepper.state?.count)
    }
}
