package app.categories2

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig

/**
 * addressFormConfig is a bare constructor parameter, not stored as a property.
 */
class CategoryRepository(
    private val service: CategoryService,
    addressFormConfig: AddressFormConfig,
    private val flinkLogger: RemoteLogger,
)
