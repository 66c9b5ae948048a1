/*
 * Mutation that resets the state's error message to null.
 */
package selmezo

internal data object MessageConsumed : Mutation
