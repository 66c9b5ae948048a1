/*
 * Returns whatever instance the container gives for class c, typed only as Any.
 */
package app.di2

import app.ui.compose3.ServiceContainer

fun resolve(container: ServiceContainer, c: Class<*>): Any = container.getInstance(c)
