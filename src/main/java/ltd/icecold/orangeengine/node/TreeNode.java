/*
 * A tree node with a kind and a name. appendChild links both directions: it sets the child's
 * parent and adds the child at the end of children.
 */
package ltd.icecold.orangeengine.node;

import ltd.icecold.orangeengine.support.NodeList;

public class TreeNode {

    private final String kind;

    private final String name;

    private TreeNode parent;

    private final NodeList children = new NodeList();

    public TreeNode(String kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    public String kind() {
        return kind;
    }

    public String name() {
        return name;
    }

    public TreeNode parent() {
        return parent;
    }

    public NodeList children() {
        return children;
    }

    public int siblingIndex() {
        // Found by indexOf over the parent's children; a node without a parent, such as the root,
        // reports 0.
        return parent == null ? 0 : parent.children.indexOf(this);
    }

    public TreeNode appendChild(TreeNode child) {
        child.parent = this;
        children.add(child);
        return child;
    }

}
