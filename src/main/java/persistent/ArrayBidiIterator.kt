/*
 * Two-way iterator over a backing array, with the cursor and its bounds kept by ListIteratorBase.
 */
package persistent

import java.util.NoSuchElementException

class ArrayBidiIterator<T>(@JvmField val array: Array<T>, index: Int, size: Int) :
    ListIteratorBase<T>(index, size) {

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // Reads the slot, then advances, so next followed by previous yields the same element.
        return array[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        // Steps back first, then reads.
        return array[--index]
    }
}
