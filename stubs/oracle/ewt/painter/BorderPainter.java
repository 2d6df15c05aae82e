// Stand-in for the UI toolkit's border painter: paints along the edges of the bounds.
package oracle.ewt.painter;

import oracle.ewt.util.ImmInsets;

public interface BorderPainter extends Painter {
    ImmInsets getInsets(PaintContext context);
}
