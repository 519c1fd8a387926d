/*
 * Counts siblings that share the start node's kind, scanning from the start node's own position to
 * the end of its parent's child list. ControlFlags.mode, read at call time, chooses between that
 * full count and a single first comparison. getDescription returns a string decoded once at class
 * load by a private XOR helper.
 */
package ltd.icecold.orangeengine.support;

import ltd.icecold.orangeengine.node.TreeNode;

public class LaterSiblingCounter extends SiblingCounter {

    private static final String DESCRIPTION = decode("");

    public LaterSiblingCounter(int min, int max) {
        super(min, max);
    }

    @Override
    protected int countSiblingsOfSameKind(TreeNode root, TreeNode startNode) {
        int mode = ControlFlags.mode;
        int count = 0;
        TreeNode parent = startNode.parent();
        // In mode 0 a node with no parent has no siblings, so the count is 0.
        if (mode == 0 && parent == null) {
            return 0;
        }
        NodeList siblings = parent.children();
        int startPosition = startNode.siblingIndex();
        // Scanning begins at the start node itself, so it counts toward the total; example:
        // children [p, div, p, p] with the start at index 2 visit p and p, giving 2.
        for (int i = startPosition; i < siblings.size(); i++) {
            TreeNode sibling = siblings.get(i);
            boolean sameKind = sibling.kind().equals(startNode.kind());
            // a non-zero mode reports only the first comparison
            if (mode != 0) {
                return sameKind ? 1 : 0;
            }
            if (sameKind) {
                count++;
            }
        }
        // Only later siblings are visited; same-kind siblings before the start position never add
        // to the count.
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
                    key = 64;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 8;
                    break;
                case 3:
                    key = 107;
                    break;
                case 4:
                    key = 6;
                    break;
                case 5:
                    key = 81;
                    break;
                default:
                    key = 96;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
