/*
 * Base for node matchers; it also holds one static flag shared by all.
 */
package ltd.icecold.orangeengine.support;

import ltd.icecold.orangeengine.node.TreeNode;

public abstract class ToggleSwitch {

    public static boolean state;

    public abstract boolean matches(TreeNode root, TreeNode node);

}
