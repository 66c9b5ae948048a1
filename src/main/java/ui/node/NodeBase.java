/*
 * Gives default node behaviour. The leaf and root checks test the runtime class against LeafNode
 * and RootNode, and bind, setLabel and reset do nothing.
 */
package ui.node;

import model.Node;
import root.RootNode;
import tree.BindTarget;
import tree.LeafNode;

public abstract class NodeBase implements NodeContract {
    @Override
    public boolean accept(Node visitor) {
        // Ignores the visitor and returns the same answer as isLeaf.
        return this instanceof LeafNode;
    }

    @Override
    public void bind(BindTarget holder) {
    }

    @Override
    public boolean isLeaf() {
        return this instanceof LeafNode;
    }

    @Override
    public boolean isRoot() {
        return this instanceof RootNode;
    }

    @Override
    public void setLabel(CharSequence text) {
    }

    @Override
    public void reset() {
    }
}
