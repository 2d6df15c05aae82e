// Stand-in for the UI toolkit's appearance: the border painter and insets of an item.
package oracle.ewt.graphics;

import oracle.ewt.painter.BorderPainter;
import oracle.ewt.util.ImmInsets;

public class Appearance {
    private BorderPainter _borderPainter;
    private ImmInsets _insets;

    public Appearance(BorderPainter borderPainter, ImmInsets insets) {
        _borderPainter = borderPainter;
        _insets = insets;
    }

    public BorderPainter getBorderPainter() { return _borderPainter; }
    public ImmInsets getInsets() { return _insets; }
}
