/*
 * Picks which of an entity's four default animations setDefaultState replaces.
 */
package ltd.icecold.orangeengine.api.data.model;

public enum AnimationType {
    IDLE, WALK, JUMP, DEATH
}
