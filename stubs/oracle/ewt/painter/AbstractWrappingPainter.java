// Stand-in for the UI toolkit's wrapping painter: passes everything on to the painter it wraps.
package oracle.ewt.painter;

import java.awt.Dimension;

public abstract class AbstractWrappingPainter implements Painter {
    private Painter _wrapped;

    protected AbstractWrappingPainter(Painter wrapped) {
        _wrapped = wrapped;
    }

    public void paint(PaintContext context) { _wrapped.paint(context); }
    public Dimension getPreferredSize(PaintContext context) { return _wrapped.getPreferredSize(context); }
    public boolean isTransparent(PaintContext context) { return _wrapped.isTransparent(context); }
}
