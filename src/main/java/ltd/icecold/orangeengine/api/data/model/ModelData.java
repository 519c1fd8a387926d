/*
 * Groups a model name with its bounding box and default animation set; the constructor stores all
 * three references as given, so any of them may be null.
 */
package ltd.icecold.orangeengine.api.data.model;

import ltd.icecold.orangeengine.support.ToggleSwitch;

public class ModelData {
    public String modelName;
    public ModelBoundingBox boundingBox;
    public ModelDefaultAnimation animation;

    public ModelData(String modelName, ModelBoundingBox boundingBox, ModelDefaultAnimation animation) {
        this.modelName = modelName;
        this.boundingBox = boundingBox;
        this.animation = animation;
        if (ToggleSwitch.state) {
            ModelDefaultAnimation.counter++;
        }
    }
}
