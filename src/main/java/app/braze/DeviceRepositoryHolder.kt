/*
 * Holds a BrazeIdStore so it can be passed around as one object.
 */
package app.braze

import braze.BrazeIdStore

class DeviceRepositoryHolder(val deviceRepository: BrazeIdStore)
