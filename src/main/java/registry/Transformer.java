package registry;

import nodes.Node;

/**
 * Interface for transformations applied to a node.
 */
public interface Transformer {
  /**
   * Takes a node and returns the node produced by this transformation.
   */
  Node transform(Node node);
}
