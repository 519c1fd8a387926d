/*
 * An ArrayList of TreeNode, serving as each node's ordered child list.
 */
package ltd.icecold.orangeengine.support;

import java.util.ArrayList;

import ltd.icecold.orangeengine.node.TreeNode;

public class NodeList extends ArrayList<TreeNode> {
}
