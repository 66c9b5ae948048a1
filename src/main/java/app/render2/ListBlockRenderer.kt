/*
 * Renders a ListBlock by writing its children and then tagging the range as an ordered or a bullet
 * list. Under an OrderedListItem it records that item's ordinal and advances it; otherwise it
 * records how many ListBlocks are among its ancestors.
 */
package app.render2

import render.NodeRenderer
import render.RendererContext
import extension.BlockAttributes
import markdown.Block
import markdown.ListBlock
import markdown.Node
import markdown.OrderedListItem

class ListBlockRenderer : NodeRenderer {
    override fun render(context: RendererContext, node: Node) {
        val listBlock = node as ListBlock
        val attrs = context.attributes
        val start = context.length()
        context.visitChildren(listBlock)
        // The parent must be a non-null Block; otherwise the cast throws.
        val parent = listBlock.parent as Block
        if (parent is OrderedListItem) {
            val count = parent.ordinal
            BlockAttributes.LIST_TYPE.set(attrs, BlockAttributes.ListType.ORDERED)
            BlockAttributes.ORDINAL.set(attrs, count)
            // The ordinal is incremented after use, so 3 is stored here and the next list under
            // the same item sees 4.
            parent.ordinal = parent.ordinal + 1;
        } else {
            BlockAttributes.LIST_TYPE.set(attrs, BlockAttributes.ListType.BULLET)

            // Check if we've nested ListBlocks
            var indentLevel = 0
            // Counting starts at the parent, which excludes this list: a list whose only ListBlock
            // ancestor is one outer list gets level 1, and one with none gets 0.
            var block: Block? = parent
            while (block != null) {
                if (block is ListBlock) {
                    indentLevel++
                }
                block = block.parent
            }
            BlockAttributes.NESTING_LEVEL.set(attrs, indentLevel)
        }
        context.finishNode(listBlock, start)
        // A new line follows only when another node comes after this list.
        if (listBlock.next != null) {
            // at end of content, these will be added if needed to separate from following block content
            context.ensureNewLine()
        }
    }
}
