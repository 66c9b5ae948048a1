/*
 * Base for immutable lists that builds collection updates and queries from a few calls: indexOf,
 * removeAt, a predicate removeAll, builder and listIterator(Int). Updates return a collection
 * instead of changing this one.
 */
package persistent

import immutable.AbstractPersistentList
import immutable.PersistentCollection
import kotlin.collections.AbstractList

abstract class PersistentList<E> : AbstractList<E>(), PersistentCollection<E> {

    /**
     * Copies this list into a builder, appends the elements and builds the result.
     */
    override fun addAll(elements: Collection<E>): PersistentCollection<E> =
        builder().apply { addAll(elements) }.build()

    /**
     * Only the first equal element goes; with no match the same instance comes back unchanged.
     */
    final override fun remove(element: E): PersistentCollection<E> {
        val index = indexOf(element)
        if (index != -1) {
            return removeAt(index)
        }
        return this
    }

    /**
     * Each element is tested with elements.contains, so the cost follows the argument's lookup
     * speed.
     */
    final override fun removeAll(elements: Collection<E>): PersistentCollection<E> =
        removeAll { elements.contains(it) }

    final override fun iterator(): Iterator<E> =
        listIterator(0)

    final override fun listIterator(): ListIterator<E> =
        listIterator(0)

    final override fun contains(element: E): Boolean =
        indexOf(element) != -1

    /**
     * An empty argument gives true.
     */
    final override fun containsAll(elements: Collection<E>): Boolean =
        elements.all { contains(it) }

    final override fun subList(fromIndex: Int, toIndex: Int): List<E> =
        AbstractPersistentList.PersistentSubList(this, fromIndex, toIndex)
}
