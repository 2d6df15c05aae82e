/*
 * Paints a cell as an option button: the item's text on the left and a small down-pointing
 * triangle at the right. The item comes from a stub context that the ProxyPaintContext keys by
 * _getClass() and _getProperty(). Data-type classes are mapped to labels by matching their
 * position in ColumnPropertyEditor._DATA_TYPE_CLASSES against _items. The preferred width comes
 * from the widest label, so setItems should run before any sizing.
 */
package oracle.bali.dbUI.columnPropertyEditor;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/**
 * Paints the item of a ProxyPaintContext's stub context as an option button: text and an arrow.
 */
public class OptionButtonPainter implements Painter {
    /**
     * This is the horizontal room kept at the right edge for the arrow, and it is added to the
     * preferred width.
     */
    private static final int _ARROW_WIDTH = 12;

    /**
     * Labels parallel to ColumnPropertyEditor._DATA_TYPE_CLASSES by index. The array starts empty,
     * so until setItems is called every item is shown through toString.
     */
    private String[] _items = new String[0];

    public void setItems(String[] items) {
        _items = items;
    }

    public void paint(PaintContext context) {
        // The context must be a ProxyPaintContext, or this cast throws ClassCastException.
        // PropertyTable wraps each column painter's context this way.
        Object item = ((ProxyPaintContext)context).getStubPaintContext(_getClass(), _getProperty()).getItem();
        Graphics g = context.getGraphics();
        Rectangle r = context.getBounds();
        FontMetrics fm = g.getFontMetrics();
        g.setColor(context.getForeground());
        // The baseline is centred vertically. For example, with a height of 20, an ascent of 12
        // and a descent of 3, the baseline falls at r.y + 14.
        g.drawString(_getText(item), r.x + 2, r.y + (r.height + fm.getAscent() - fm.getDescent()) / 2);
        // The arrow starts 10 pixels left of the right edge and 2 pixels above the middle. It is 8
        // pixels wide and 4 deep.
        int x = r.x + r.width - _ARROW_WIDTH + 2, y = r.y + r.height / 2 - 2;
        g.fillPolygon(new int[] {x, x + 8, x + 4}, new int[] {y, y, y + 4}, 3);
    }

    public Dimension getPreferredSize(PaintContext context) {
        FontMetrics fm = context.getFontMetrics();
        int width = 0;
        for (String item : _items) {
            width = Math.max(width, fm.stringWidth(item));
        }
        // For example, a widest label of 80 pixels gives a width of 80 + 4 + 12 = 96, and a height
        // of the font height plus 2.
        return new Dimension(width + 4 + _ARROW_WIDTH, fm.getHeight() + 2);
    }

    public boolean isTransparent(PaintContext context) {
        return true;
    }

    /**
     * Together with _getProperty, this names the stub context to read. A subclass can override
     * both to read another one.
     */
    protected Class _getClass() {
        return OptionButtonPainter.class;
    }

    protected String _getProperty() {
        return "item";
    }

    private String _getText(Object item) {
        // Only indexes present in both arrays are compared. Classes are matched by identity, and
        // the first match wins.
        int n = Math.min(_items.length, ColumnPropertyEditor._DATA_TYPE_CLASSES.length);
        for (int i = 0; i < n; i++) {
            if (ColumnPropertyEditor._DATA_TYPE_CLASSES[i] == item) {
                return _items[i];
            }
        }
        // A null item paints as empty text.
        return (item == null) ? "" : item.toString();
    }
}
