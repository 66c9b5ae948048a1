/*
 * Bundles the collection service and remote logger that the collection fetch reads from.
 */
package app.collection

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig

internal class CollectionDependencies(
    val service: CollectionService,
    addressFormConfig: AddressFormConfig,
    val flinkLogger: RemoteLogger
)
