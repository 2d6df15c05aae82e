// Stand-in for the UI toolkit's header: labels the grid's columns or numbers its rows.
package oracle.ewt.header;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.util.HashMap;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.util.ImmInsets;

public class Header extends LWComponent {
    private static final Appearance _sAppearance = new Appearance(null, new ImmInsets(1, 3, 1, 3));
    private static final BorderPainter _sBorderPainter = new BorderPainter() {
        public void paint(PaintContext context) {
            Rectangle r = context.getBounds();
            context.getGraphics().setColor(SystemColor.control);
            context.getGraphics().draw3DRect(r.x, r.y, r.width - 1, r.height - 1, true);
        }
        public Dimension getPreferredSize(PaintContext context) { return new Dimension(2, 2); }
        public boolean isTransparent(PaintContext context) { return true; }
        public ImmInsets getInsets(PaintContext context) { return new ImmInsets(1, 1, 1, 1); }
    };

    private Grid _grid;
    private boolean _columns;
    private HashMap<Integer, Object> _labels = new HashMap<>();

    public Header(Grid grid, boolean columns) {
        _grid = grid;
        _columns = columns;
        setBackground(SystemColor.control);
    }

    // Items keep the grid's sizes here, so they are never resized.
    public void setCanResizeItems(boolean canResize) {}

    public void setItemLabel(int item, Object label) {
        _labels.put(item, label);
        repaint();
    }

    public PaintContext getItemPaintContext(int item) {
        return new PaintContext(this, null, _getItemBounds(item), _getLabel(item));
    }

    public Appearance getItemAppearance(int item) { return _sAppearance; }
    public BorderPainter getHeaderItemBorderPainter() { return _sBorderPainter; }
    public Painter getPainter(int item) { return TextPainter.getPainter(); }

    public int getItemAt(int x, int y) {
        Point o = _grid.getCanvasOrigin();
        x += getX() - _grid.getX() - o.x;
        y += getY() - _grid.getY() - o.y;
        return _columns ? _grid.getColumnAt(x) : _grid.getRowAt(y);
    }

    public Dimension getPreferredSize() {
        return _columns ? new Dimension(0, _grid.getRowHeight(0)) : new Dimension(30, 0);
    }

    public void paint(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        for (int i = _next(-1); i != -1; i = _next(i)) {
            Rectangle b = _getItemBounds(i);
            Graphics ig = g.create(b.x, b.y, b.width, b.height);
            _sBorderPainter.paint(new PaintContext(this, ig, new Rectangle(b.width, b.height), null));
            ImmInsets in = _sAppearance.getInsets();
            getPainter(i).paint(new PaintContext(this, ig, new Rectangle(in.left + 1, in.top + 1,
                b.width - in.left - in.right - 2, b.height - in.top - in.bottom - 2), _getLabel(i)));
            ig.dispose();
        }
    }

    private int _next(int item) {
        return _columns ? _grid.getNextVisibleColumn(item) : _grid.getNextVisibleRow(item);
    }

    private Object _getLabel(int item) {
        return _columns ? _labels.get(item) : Integer.valueOf(_grid.getRowVisibleIndex(item) + 1);
    }

    private Rectangle _getItemBounds(int item) {
        Rectangle cell = _grid.getCellBounds(_columns ? item : 0, _columns ? 0 : item);
        cell.translate(_grid.getX() - getX(), _grid.getY() - getY());
        return _columns ? new Rectangle(cell.x, 0, cell.width, getHeight()) : new Rectangle(0, cell.y, getWidth(), cell.height);
    }
}
