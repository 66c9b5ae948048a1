/*
 * Mutation carrying an error text that stays in state until ConsumeMessage clears it.
 */
package selmezo

internal data class SaveAddressFailed(val errorMessage: String) : Mutation
