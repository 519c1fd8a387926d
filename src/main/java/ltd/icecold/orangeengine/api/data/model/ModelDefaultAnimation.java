/*
 * Holds four animation names, one each for idle, walk, jump and death. The constructor stores them
 * as given with no checks, so any may be null.
 */
package ltd.icecold.orangeengine.api.data.model;

import ltd.icecold.orangeengine.support.ToggleSwitch;

public class ModelDefaultAnimation {
    public String idle;
    public String walk;
    public String jump;
    public String death;
    public static int counter;

    public ModelDefaultAnimation(String idle, String walk, String jump, String death) {
        this.idle = idle;
        this.walk = walk;
        this.jump = jump;
        this.death = death;
        if (counter != 0) {
            ToggleSwitch.state = !ToggleSwitch.state;
        }
    }
}
