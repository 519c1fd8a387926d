/*
 * Matcher that compares a sibling index with the index held by IndexedMatcher. With
 * ControlFlags.mode at 0 it tests the node, rejecting the root itself, and accepts the node when
 * its sibling index is below the stored index. toString formats that index into a string decoded
 * once at class load.
 */
package ltd.icecold.orangeengine.support;

import ltd.icecold.orangeengine.node.TreeNode;

public final class PositionMatcher extends IndexedMatcher {

    private static final String FORMAT = decode("");

    public PositionMatcher(int index) {
        super(index);
    }

    @Override
    public boolean matches(TreeNode root, TreeNode node) {
        int mode = ControlFlags.mode;
        TreeNode target = root;
        if (mode == 0) {
            // Identity check: the root never matches in mode 0, even when its position would pass.
            if (target == node) {
                return false;
            }
            // From here on the node's own position is tested rather than the root's.
            target = node;
        }
        int position = target.siblingIndex();
        // a non-zero mode tests the parity of the root's position instead
        if (mode != 0) {
            return (position & 1) != 0;
        }
        // Strictly less than: with index 3, positions 0, 1 and 2 match and 3 does not.
        return position < index;
    }

    @Override
    public String toString() {
        return String.format(FORMAT, index);
    }

    // XOR-decodes an embedded string with a repeating seven-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 62;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 116;
                    break;
                case 3:
                    key = 98;
                    break;
                case 4:
                    key = 103;
                    break;
                case 5:
                    key = 2;
                    break;
                default:
                    key = 48;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
