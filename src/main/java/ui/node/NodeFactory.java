/*
 * Creates a child result from a parent state and one of its children.
 */
package ui.node;

import tree.ChildResult;
import tree.NodeState;

public interface NodeFactory {
    ChildResult createChild(NodeState parent, NodeState.Child child);
}
