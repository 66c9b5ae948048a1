package app.di

/**
 * Handed to many repositories and use cases at construction (ServiceModule provides a new one);
 * none of them reads anything from it.
 */
class AddressFormConfig
