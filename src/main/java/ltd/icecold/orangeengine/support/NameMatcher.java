/*
 * Matcher that accepts a node when the stored pattern equals the node's name exactly, with no case
 * folding or wildcards; the root argument is ignored. toString places the pattern into a format
 * string decoded once at class load by a private XOR helper.
 */
package ltd.icecold.orangeengine.support;

import ltd.icecold.orangeengine.node.TreeNode;

public final class NameMatcher extends ToggleSwitch {

    private final String pattern;

    private static final String FORMAT = decode("");

    public NameMatcher(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean matches(TreeNode root, TreeNode node) {
        // The pattern is the receiver, so a node whose name is null gives false rather than an
        // exception.
        return pattern.equals(node.name());
    }

    @Override
    public String toString() {
        // FORMAT is decoded once in the static initializer, so each call only formats.
        return String.format(FORMAT, pattern);
    }

    // XOR-decodes an embedded string with a repeating seven-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 58;
                    break;
                case 1:
                    key = 97;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 110;
                    break;
                case 4:
                    key = 91;
                    break;
                case 5:
                    key = 52;
                    break;
                default:
                    key = 41;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
