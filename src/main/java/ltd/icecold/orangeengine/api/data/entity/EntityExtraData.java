/*
 * Per-entity display settings: visibility, whether the model hit box replaces the entity's own,
 * the box itself, and pitch and yaw locks with their values. Both maps are built empty for each
 * instance, so entities never share them.
 */
package ltd.icecold.orangeengine.api.data.entity;

import com.google.common.collect.Maps;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import ltd.icecold.orangeengine.api.data.model.ModelBoundingBox;
import ltd.icecold.orangeengine.support.ToggleSwitch;

public class EntityExtraData {
    public boolean visible = true;
    public boolean overwriteHitBox = true;
    public ModelBoundingBox boundingBox;
    public boolean lockPitch = false;
    public boolean lockYaw = false;
    public float pitch = 99999.0F;
    public float yaw = 99999.0F;
    public Map<String, List<String>> subModelBone = Maps.newHashMap();
    public Map<String, Color> color = Maps.newHashMap();
    public static boolean toggleFlag;

    public EntityExtraData() {
        if (toggleFlag) {
            ToggleSwitch.state = !ToggleSwitch.state;
        }
    }
}
