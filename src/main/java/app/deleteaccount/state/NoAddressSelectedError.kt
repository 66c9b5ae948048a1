/*
 * PdpEffect singleton with no payload. Being a data object, one shared instance serves all uses.
 */
package app.deleteaccount.state

internal data object NoAddressSelectedError : PdpEffect
