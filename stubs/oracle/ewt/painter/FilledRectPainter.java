// Stand-in for the UI toolkit's fill painter: fills the bounds with the context's background.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public class FilledRectPainter implements Painter {
    private static final Painter _sPainter = new FilledRectPainter();

    public static Painter getPainter() { return _sPainter; }

    public void paint(PaintContext context) {
        Graphics g = context.getGraphics();
        Rectangle r = context.getBounds();
        g.setColor(context.getBackground());
        g.fillRect(r.x, r.y, r.width, r.height);
    }

    public Dimension getPreferredSize(PaintContext context) { return new Dimension(); }
    public boolean isTransparent(PaintContext context) { return false; }
}
