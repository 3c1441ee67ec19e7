package edu.renvonia.jworddrivers;

/**
 * A treeNode for the JWord Panel ... tells how to display itself
 */
public abstract class JWordNode {
  public abstract String getCurrentDescription();

  public abstract String getDescription();

  /**
   * JTree shows a user object through toString, so this is the node's label.
   */
  public abstract String toString();
}
