/*
 * Declares an internal singleton object that has no members.
 */
package com.selviren.mobile.sdk.core.osm.di

internal object OSMDependencyContainerFactory
