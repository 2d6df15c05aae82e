// Stand-in for the UI toolkit's text painter: draws the item's text.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

public class TextPainter implements Painter {
    private static final Painter _sPainter = new TextPainter();

    public static Painter getPainter() { return _sPainter; }

    public void paint(PaintContext context) {
        Graphics g = context.getGraphics();
        Rectangle r = context.getBounds();
        FontMetrics fm = g.getFontMetrics();
        g.setColor(context.getForeground());
        g.drawString(_getText(context), r.x + 2, r.y + (r.height + fm.getAscent() - fm.getDescent()) / 2);
    }

    public Dimension getPreferredSize(PaintContext context) {
        FontMetrics fm = context.getFontMetrics();
        return new Dimension(fm.stringWidth(_getText(context)) + 4, fm.getHeight() + 2);
    }

    public boolean isTransparent(PaintContext context) { return true; }

    private static String _getText(PaintContext context) {
        Object item = context.getItem();
        return (item == null) ? "" : item.toString();
    }
}
