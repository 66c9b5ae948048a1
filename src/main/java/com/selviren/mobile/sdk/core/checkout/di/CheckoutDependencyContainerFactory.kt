/*
 * Declares a singleton object that holds no members or state.
 */
package com.selviren.mobile.sdk.core.checkout.di

object CheckoutDependencyContainerFactory {

}
