package app.priratro

/** A typed SDUI component a [SduiComponentHandler] parses from a server envelope and renders. */
interface SduiComponent
