// Stand-in for the UI toolkit's painter stack: paints the first painter, then the second over it.
package oracle.ewt.painter;

import java.awt.Dimension;

public class PainterStacker implements Painter {
    private Painter _first, _second;

    public PainterStacker(Painter first, Painter second) {
        _first = first;
        _second = second;
    }

    public void paint(PaintContext context) {
        _first.paint(context);
        _second.paint(context);
    }

    public Dimension getPreferredSize(PaintContext context) {
        Dimension a = _first.getPreferredSize(context), b = _second.getPreferredSize(context);
        return new Dimension(Math.max(a.width, b.width), Math.max(a.height, b.height));
    }

    public boolean isTransparent(PaintContext context) {
        return _first.isTransparent(context) && _second.isTransparent(context);
    }
}
