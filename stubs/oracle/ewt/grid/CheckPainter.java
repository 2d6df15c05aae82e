// Stand-in for the UI toolkit's check painter: a box, checked when the item is Boolean.TRUE.
package oracle.ewt.grid;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

public class CheckPainter implements Painter {
    private static final Painter _sPainter = new CheckPainter();

    public static Painter getPainter() { return _sPainter; }

    public void paint(PaintContext context) {
        Graphics g = context.getGraphics();
        Rectangle r = context.getBounds();
        int x = r.x + (r.width - 11) / 2, y = r.y + (r.height - 11) / 2;
        g.setColor(context.getForeground());
        g.drawRect(x, y, 10, 10);
        if (Boolean.TRUE.equals(context.getItem())) {
            g.drawLine(x + 2, y + 5, x + 4, y + 8);
            g.drawLine(x + 4, y + 8, x + 8, y + 2);
        }
    }

    public Dimension getPreferredSize(PaintContext context) { return new Dimension(15, 15); }
    public boolean isTransparent(PaintContext context) { return true; }
}
