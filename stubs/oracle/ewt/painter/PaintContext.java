// Stand-in for the UI toolkit's paint context: the graphics, bounds and item a painter paints.
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class PaintContext {
    private Component _component;
    private Graphics _graphics;
    private Rectangle _bounds;
    private Object _item;
    private int _row = -1, _column = -1;
    private Color _background;

    public PaintContext(Component component, Graphics graphics, Rectangle bounds, Object item) {
        _component = component;
        _graphics = graphics;
        _bounds = bounds;
        _item = item;
    }

    public PaintContext(PaintContext context) {
        this(context._component, context._graphics, context._bounds, context._item);
        _row = context._row;
        _column = context._column;
        _background = context._background;
    }

    public Component getComponent() { return _component; }
    public Graphics getGraphics() { return _graphics; }
    public Rectangle getBounds() { return _bounds; }
    public Object getItem() { return _item; }
    public void setItem(Object item) { _item = item; }
    public int getRow() { return _row; }
    public void setRow(int row) { _row = row; }
    public int getColumn() { return _column; }
    public void setColumn(int column) { _column = column; }

    public Color getBackground() {
        Color c = (_background != null) ? _background : _component.getBackground();
        return (c != null) ? c : Color.white;
    }

    public void setBackground(Color background) { _background = background; }

    public Color getForeground() {
        Color c = _component.getForeground();
        return (c != null) ? c : Color.black;
    }

    public FontMetrics getFontMetrics() {
        return _component.getFontMetrics(_component.getFont());
    }

    public UIDefaults getPaintUIDefaults() {
        return UIManager.getDefaults();
    }
}
