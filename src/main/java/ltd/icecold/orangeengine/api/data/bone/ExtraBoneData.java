/*
 * Per-bone flags sent to clients under bones; a new one starts visible.
 */
package ltd.icecold.orangeengine.api.data.bone;

public class ExtraBoneData {
    public boolean visible = true;
}
