package app.di

/**
 * Handed to the remote sources at construction; none of them reads anything from it.
 */
class AddressFormConfig
