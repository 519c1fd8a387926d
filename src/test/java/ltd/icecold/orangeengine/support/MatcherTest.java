/*
 * Checks node matchers against one fixed tree with five children under a root; each case names the
 * node it tests and the expected match.
 */
package ltd.icecold.orangeengine.support;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ltd.icecold.orangeengine.node.TreeNode;
import org.junit.jupiter.api.Test;

class MatcherTest {

    // model: bone head, cube hat, bone body, bone arm, locator tip
    private final TreeNode root = new TreeNode("model", "root");
    /**
     * Child indexes are head 0, hat 1, body 2, arm 3 and tip 4, giving three bones, one cube and
     * one locator.
     */
    private final TreeNode head = root.appendChild(new TreeNode("bone", "head"));
    private final TreeNode hat = root.appendChild(new TreeNode("cube", "hat"));
    private final TreeNode body = root.appendChild(new TreeNode("bone", "body"));
    private final TreeNode arm = root.appendChild(new TreeNode("bone", "arm"));
    private final TreeNode tip = root.appendChild(new TreeNode("locator", "tip"));

    @Test
    void nameMatcherMatchesTheNodeOfThatName() {
        NameMatcher matcher = new NameMatcher("body");
        assertTrue(matcher.matches(root, body));
        assertFalse(matcher.matches(root, head));
    }

    @Test
    void positionMatcherMatchesNodesBeforeTheIndexButNotTheRoot() {
        // Index 2 accepts head 0 and hat 1 but not body 2. The root's siblingIndex is 0 since it
        // has no parent, yet it is expected not to match.
        PositionMatcher matcher = new PositionMatcher(2);
        assertTrue(matcher.matches(root, head));
        assertTrue(matcher.matches(root, hat));
        assertFalse(matcher.matches(root, body));
        assertFalse(matcher.matches(root, root));
    }

    @Test
    void siblingCountersMatchACountOfTheSameKindWithinTheRange() {
        // These expectations equal a same-kind count that includes the node, checked against the
        // range 2..3. From the front, head counts 1, body 2 and arm 3; from the back, head counts
        // 3, body 2 and arm 1.
        PrecedingSiblingCounter preceding = new PrecedingSiblingCounter(2, 3);
        assertFalse(preceding.matches(root, head));
        assertTrue(preceding.matches(root, body));
        assertTrue(preceding.matches(root, arm));

        LaterSiblingCounter later = new LaterSiblingCounter(2, 3);
        assertTrue(later.matches(root, head));
        assertTrue(later.matches(root, body));
        assertFalse(later.matches(root, arm));
    }

    @Test
    void finalsMatchTheFirstAndTheLastOfTheirKind() {
        // Head is the first bone and arm the last; tip, the only locator, is both, and so is the
        // parentless root.
        FinalPrecedingSiblingCounter first = new FinalPrecedingSiblingCounter();
        assertTrue(first.matches(root, head));
        assertFalse(first.matches(root, body));
        assertTrue(first.matches(root, tip));
        assertTrue(first.matches(root, root));

        FinalLaterSiblingCounter last = new FinalLaterSiblingCounter();
        assertTrue(last.matches(root, arm));
        assertFalse(last.matches(root, head));
        assertTrue(last.matches(root, tip));
        assertTrue(last.matches(root, root));
    }
}
