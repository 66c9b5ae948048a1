package app.priratro

/**
 * SDUI spacer component.
 */
data object SDUISpacerState : SduiComponent
