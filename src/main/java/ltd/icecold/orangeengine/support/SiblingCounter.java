/*
 * Matches a node when a subclass's count of its same-kind siblings falls within min..max; toString
 * fills the description's format with min, then max.
 */
package ltd.icecold.orangeengine.support;

import ltd.icecold.orangeengine.node.TreeNode;

public abstract class SiblingCounter extends ToggleSwitch {

    final int min;

    final int max;

    public SiblingCounter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean matches(TreeNode root, TreeNode node) {
        int count = countSiblingsOfSameKind(root, node);
        // Both bounds are inclusive: with 2..3, counts 2 and 3 match and 1 does not.
        return count >= min && count <= max;
    }

    protected abstract int countSiblingsOfSameKind(TreeNode root, TreeNode node);

    protected abstract String getDescription();

    @Override
    public String toString() {
        return String.format(getDescription(), min, max);
    }

}
