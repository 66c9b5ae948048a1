/*
 * Action with no fields. As a plain class it compares by identity, so no two instances are equal.
 */
package app.deleteaccount.state

internal class EmptyAction : PdpAction
