/*
 * Holds one static integer, mode, shared by every user of the class.
 */
package ltd.icecold.orangeengine.support;

public final class ControlFlags {

    public static int mode;

}
