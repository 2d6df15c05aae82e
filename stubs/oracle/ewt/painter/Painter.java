// Stand-in for the UI toolkit's painter: paints an item into a paint context.
package oracle.ewt.painter;

import java.awt.Dimension;

public interface Painter {
    void paint(PaintContext context);

    Dimension getPreferredSize(PaintContext context);

    boolean isTransparent(PaintContext context);
}
