/*
 * Groups product tile states into rows of three or two, and flattens rows back into a single list.
 */
package app.layout

import app.product2.ProductTileState

/**
 * The last row is filled out with nulls. For example, 7 states give (1,2,3), (4,5,6),
 * (7,null,null), and an empty list gives no rows.
 */
fun List<ProductTileState>.chunkTriples(): ArrayList<ThreeProductTiles> {
    return ArrayList(chunked(3).map {
        ThreeProductTiles(it.first(), it.getOrNull(1), it.getOrNull(2))
    })
}

/**
 * Null slots are skipped, so flattening the output of chunkTriples returns the original order and
 * count.
 */
fun List<ThreeProductTiles>.flattenTriples(): ArrayList<ProductTileState> {
    val flatten = ArrayList<ProductTileState>()
    forEach {
        flatten.addAll(listOfNotNull(it.firstProductTileState, it.secondProductTileState, it.thirdProductTileState))
    }
    return flatten
}

fun List<ProductTileState>.chunkPairs(): ArrayList<TwoProductTiles> {
    return ArrayList(chunked(2).map {
        TwoProductTiles(it.first(), it.getOrNull(1))
    })
}

fun List<TwoProductTiles>.flattenPairs(): ArrayList<ProductTileState> {
    val flatten = ArrayList<ProductTileState>()
    forEach {
        flatten.addAll(listOfNotNull(it.firstProductTileState, it.secondProductTileState))
    }
    return flatten
}
