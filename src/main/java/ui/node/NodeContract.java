/*
 * Declares what a node offers: leaf and root checks, binding, view creation, labelling, reset and
 * access to its state.
 */
package ui.node;

import model.Node;
import tree.BindTarget;
import tree.NodeState;
import tree.NodeView;

public interface NodeContract {
    boolean accept(Node visitor);

    void bind(BindTarget holder);

    boolean isLeaf();

    NodeView createView(NodeState state);

    void reset();

    boolean isRoot();

    Node getState();

    void setLabel(CharSequence text);
}
