/*
 * Adds nothing to FlowTimer; all four constructor arguments are passed straight through.
 */
package app.analytics.checkout

import app.cart.measurement.FlowTimer
import app.cart.measurement.RemoteLogger

class DeferredEventLog(remoteLogger: RemoteLogger, cartIdProvider: () -> String, stepEventName: String, successEventName: String) : FlowTimer(remoteLogger, cartIdProvider, stepEventName, successEventName)
