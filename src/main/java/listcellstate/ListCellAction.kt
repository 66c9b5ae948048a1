package listcellstate

/** A tap on a list cell's title. */
data object ListCellAction
