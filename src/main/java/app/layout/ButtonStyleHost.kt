package app.layout

/**
 * An entry of a listing (ListingState.listItems): headers, descriptions, spacers, product tiles,
 * cart rows. The screens render each entry by its type, so the interface itself carries nothing.
 */
interface ButtonStyleHost
