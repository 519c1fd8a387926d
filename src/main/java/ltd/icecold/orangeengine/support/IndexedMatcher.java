/*
 * Abstract matcher base holding an index that subclasses like PositionMatcher compare against.
 */
package ltd.icecold.orangeengine.support;

public abstract class IndexedMatcher extends ToggleSwitch {

    int index;

    public IndexedMatcher(int index) {
        this.index = index;
    }

}
