// Stand-in for the UI toolkit's immutable insets.
package oracle.ewt.util;

public class ImmInsets {
    public final int top, left, bottom, right;

    public ImmInsets(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
