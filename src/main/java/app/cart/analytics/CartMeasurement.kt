/*
 * Thin FlowTimer subclass that forwards its logger, cart id provider and both event names
 * unchanged to the base class.
 */
package app.cart.analytics

import app.cart.measurement.FlowTimer
import app.cart.measurement.RemoteLogger

class CartMeasurement(
    flinkLogger: RemoteLogger,
    cartIdProvider: () -> String?,
    stepEventName: String,
    successEventName: String,
) : FlowTimer(
        flinkLogger,
        cartIdProvider,
        stepEventName,
        successEventName,
    )
