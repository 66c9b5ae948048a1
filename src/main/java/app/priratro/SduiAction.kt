package app.priratro

/** An action an SDUI component hands to [SduiActionHandler.handleAction]. */
interface SduiAction
