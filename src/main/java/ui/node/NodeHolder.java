/*
 * Abstract NodeFactory base that leaves createChild to its subclasses.
 */
package ui.node;

public abstract class NodeHolder implements NodeFactory {
}
