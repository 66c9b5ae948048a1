package selmezo

/** A change the confirm-pin view model makes to its state. */
internal sealed interface Mutation
