package app.deals.ui

import logging.UsabilityLogger

/**
 * Holds the [UsabilityLogger].
 */
class UsabilityLoggerHolder(@JvmField val usabilityLogger: UsabilityLogger)
