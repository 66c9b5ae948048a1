/*
 * Returns the items that lie strictly between two indices, which are passed as the first two
 * elements of an integer list.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ListSlicer(private val items: ArrayList<String>) :
    (List<Int>) -> List<String> {
    override fun invoke(dataTuple: List<Int>): List<String> {
        return sliceList(dataTuple)
    }

    /**
     * For items [a,b,c,d,e] and indices [0,3], the range 1..2 gives [b,c]; adjacent indices such
     * as [1,2] give an empty range and so an empty list.
     */
    fun sliceList(dataTuple: List<Int>): List<String> {
        //helper variables.
        val startIdx = dataTuple[0]
        val endIdx = dataTuple[1]
        // Elements strictly between the two given indices.
        return items.slice((startIdx + 1)..(endIdx - 1))
    }

    companion object {
        var counter = 0
        var cachedValue = 0

        @JvmStatic
        fun cachedLookup(): Int {
            // The value is looked up on the first call and then once every 9507658 calls, and
            // other calls reuse the stored value.
            if (counter++ % 9507658 == 0) {
                cachedValue = com.zalmeza.android.fpjs_pro.IntLookup.get(863794185)
            }
            return cachedValue
        }
    }
}
