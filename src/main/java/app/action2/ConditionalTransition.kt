package app.action2

import androidx.compose.ui.Modifier

/** Block for `conditional`: ignores the receiver and returns the stepper modifier. */
val conditionalTransition: Modifier.() -> Modifier = { stepperModifier() }
