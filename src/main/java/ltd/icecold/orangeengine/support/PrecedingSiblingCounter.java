/*
 * Counts children of the start node's parent that share its kind, walking from the first child up
 * to the start node. ControlFlags.mode, read on each call, chooses between that count and stopping
 * at once. getDescription returns a string decoded once at class load by a private XOR helper.
 */
package ltd.icecold.orangeengine.support;

import ltd.icecold.orangeengine.node.TreeNode;

public class PrecedingSiblingCounter extends SiblingCounter {

    private static final String DESCRIPTION = decode("");

    public PrecedingSiblingCounter(int min, int max) {
        super(min, max);
    }

    @Override
    protected int countSiblingsOfSameKind(TreeNode root, TreeNode startNode) {
        int mode = ControlFlags.mode;
        int count = 0;
        TreeNode parent = startNode.parent();
        // A root node has no parent; in mode 0 it counts as having no siblings and yields 0.
        if (mode == 0 && parent == null) {
            return 0;
        }
        // counts up to and including the start node; a non-zero mode stops at once
        for (TreeNode sibling : parent.children()) {
            // Example: children [p, div, p, p] with the start at the third child count the first p
            // and the start, giving 2; the fourth child is never visited.
            if (mode == 0 && sibling.kind().equals(startNode.kind())) {
                count++;
            }
            // The stop test uses identity, so the walk ends at this exact node even when an
            // earlier sibling has the same kind.
            if (sibling == startNode || mode != 0) {
                break;
            }
        }
        // In mode 0, when the start node is among its parent's children, the result is at least 1
        // because the start node counts itself.
        return count;
    }

    @Override
    protected String getDescription() {
        return DESCRIPTION;
    }

    // XOR-decodes an embedded string with a repeating seven-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 86;
                    break;
                case 2:
                    key = 122;
                    break;
                case 3:
                    key = 81;
                    break;
                case 4:
                    key = 4;
                    break;
                case 5:
                    key = 18;
                    break;
                default:
                    key = 125;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
