/*
 * Maps a list position to the section whose start index covers it.
 */
package ui2

class SubCategoryIndex(
  val sectionIndexes: List<Int>,
) {
  /**
   * sectionIndexes must be non-empty, or first() throws. For [0, 5, 9], index 6 returns 1, and
   * index 9 or more returns 2.
   */
  fun findSectionIndex(index: Int): Int? {
    return when {
      index == sectionIndexes.first() -> 0
      index >= sectionIndexes.last() -> sectionIndexes.size - 1
      else -> {
        for (i in sectionIndexes.indices) {
          if (i + 1 < sectionIndexes.size && index < sectionIndexes[i + 1]) {
            return i
          }
        }
        null
      }
    }
  }
}
