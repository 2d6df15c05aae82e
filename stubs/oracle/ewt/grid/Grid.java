// Stand-in for the UI toolkit's grid: cells painted by column painters, edited by input handlers.
package oracle.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;
import oracle.ewt.EwtComponent;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.util.ImmInsets;

public class Grid extends EwtComponent {
    private static final int _ROW_HEIGHT = 20;

    // Visible position -> column or row.
    private int[] _columnOrder = new int[0], _rowOrder = new int[0];
    private int[] _widths = new int[0];
    private Painter[] _painters = new Painter[0];
    private CellInputHandler[] _handlers = new CellInputHandler[0];
    private HashMap<Point, Object> _data = new HashMap<>();
    private AppearanceManager _appearanceManager = new AppearanceManager();
    private SingleSelection _selection;
    private Vector<GridScrollListener> _scrollListeners = new Vector<>();
    private int _focusColumn = -1, _focusRow = -1, _editColumn = -1, _editRow = -1;
    private int _pressColumn = -1, _pressRow = -1;

    public Grid() {
        setBackground(Color.white);
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
    }

    public void setColumnCount(int count) {
        stopCellEdit(false);
        _columnOrder = _identity(count);
        _widths = new int[count];
        Arrays.fill(_widths, 80);
        _painters = new Painter[count];
        Arrays.fill(_painters, TextPainter.getPainter());
        _handlers = new CellInputHandler[count];
        Arrays.fill(_handlers, NullInputHandler.getCellInputHandler());
        _data.clear();
        revalidate();
    }

    public void setRowCount(int count) {
        stopCellEdit(false);
        _rowOrder = _identity(count);
        revalidate();
        repaint();
    }

    public int getColumnCount() { return _widths.length; }
    public int getRowCount() { return _rowOrder.length; }
    public int getColumnWidth(int column) { return _widths[column]; }

    public void setColumnWidth(int column, int width) {
        _widths[column] = width;
        revalidate();
        repaint();
    }

    public int getRowHeight(int row) { return _ROW_HEIGHT; }

    public int getColumnPosition(int column) {
        int x = 0;
        for (int i = 0; _columnOrder[i] != column; i++) {
            x += _widths[_columnOrder[i]];
        }
        return x;
    }

    public int getRowPosition(int row) { return getRowVisibleIndex(row) * _ROW_HEIGHT; }
    public int getRowVisibleIndex(int row) { return _indexOf(_rowOrder, row); }

    // A column or row given a visible index swaps places with the one that held it.
    public void setColumnVisibleIndex(int column, int index) { _swap(_columnOrder, column, index); }

    public void setRowVisibleIndex(int row, int index) { _swap(_rowOrder, row, index); }

    public int getNextVisibleColumn(int column) { return _next(_columnOrder, column); }
    public int getNextVisibleRow(int row) { return _next(_rowOrder, row); }

    public int getColumnAt(int x) {
        for (int c = getNextVisibleColumn(-1); (c != -1) && (x >= 0); c = getNextVisibleColumn(c)) {
            x -= _widths[c];
            if (x < 0) {
                return c;
            }
        }
        return -1;
    }

    public int getRowAt(int y) {
        int index = (y < 0) ? -1 : y / _ROW_HEIGHT;
        return (index >= 0 && index < _rowOrder.length) ? _rowOrder[index] : -1;
    }

    public Rectangle getCellBounds(int column, int row) {
        Point o = getCanvasOrigin();
        return new Rectangle(o.x + getColumnPosition(column), o.y + getRowPosition(row), _widths[column], _ROW_HEIGHT);
    }

    public Object getCellData(int column, int row) { return _data.get(new Point(column, row)); }

    public void setCellData(int column, int row, Object data) {
        _data.put(new Point(column, row), data);
        repaint();
    }

    public Painter getColumnPainter(int column) { return _painters[column]; }

    public void setColumnPainter(int column, Painter painter) { _painters[column] = painter; }

    public CellInputHandler getColumnCellInputHandler(int column) { return _handlers[column]; }

    public void setColumnCellInputHandler(int column, CellInputHandler handler) {
        _handlers[column] = (handler != null) ? handler : NullInputHandler.getCellInputHandler();
    }

    public PaintContext getCellPaintContext(int column, int row) {
        return _getContext(null, new Rectangle(_widths[column], _ROW_HEIGHT), column, row);
    }

    private PaintContext _getContext(Graphics g, Rectangle bounds, int column, int row) {
        PaintContext context = new PaintContext(this, g, bounds, getCellData(column, row));
        context.setColumn(column);
        context.setRow(row);
        return context;
    }

    public AppearanceManager getAppearanceManager() { return _appearanceManager; }

    public void setGridSelection(SingleSelection selection) { _selection = selection; }

    public int getSelectedRow() { return (_selection == null) ? -1 : _selection._row; }

    public void setSelectedRow(int row) {
        if (_selection != null) {
            int old = _selection._row;
            _selection._row = row;
            repaint();
            firePropertyChange(SpreadTable.PROPERTY_SELECTED_ROW, old, row);
        }
    }

    public void requestFocus(int column, int row, AWTEvent event) {
        _focusColumn = column;
        _focusRow = row;
        requestFocus();
    }

    // Ends any other edit; false when the cell's handler cannot edit.
    public boolean beginCellEdit(int column, int row, AWTEvent event, Point point) {
        CellInputHandler handler = _handlers[column];
        if (row < 0 || !handler.isEditable(this, column, row)) {
            return false;
        }
        stopCellEdit(true);
        _editColumn = column;
        _editRow = row;
        handler.startEdit(this, column, row, getCellData(column, row));
        return true;
    }

    public boolean isEditingCell() { return _editColumn != -1; }

    public void stopCellEdit(boolean commit) {
        int column = _editColumn, row = _editRow;
        if (column == -1) {
            return;
        }
        _editColumn = _editRow = -1;
        try {
            Object value = _handlers[column].commitEdit(this, column, row);
            if (commit) {
                setCellData(column, row, value);
            }
        } catch (IllegalArgumentException e) {
            // The value does not fit the cell: the edit is dropped.
        }
        requestFocus();
    }

    void placeEditor(Component editor, int column, int row) {
        add(editor);
        editor.setBounds(getCellBounds(column, row));
        editor.requestFocus();
    }

    public void addScrollListener(GridScrollListener listener) { _scrollListeners.addElement(listener); }
    public void removeScrollListener(GridScrollListener listener) { _scrollListeners.removeElement(listener); }

    public void setCanvasOrigin(Point origin) {
        super.setCanvasOrigin(origin);
        for (GridScrollListener listener : new Vector<>(_scrollListeners)) {
            listener.gridScrolled(this);
        }
    }

    public Dimension getPreferredSize() {
        return new Dimension(Arrays.stream(_widths).sum(), _rowOrder.length * _ROW_HEIGHT);
    }

    public void paint(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        for (int c = getNextVisibleColumn(-1); c != -1; c = getNextVisibleColumn(c)) {
            for (int r = getNextVisibleRow(-1); r != -1; r = getNextVisibleRow(r)) {
                Rectangle b = getCellBounds(c, r);
                Graphics cg = g.create(b.x, b.y, b.width, b.height);
                if (r == getSelectedRow()) {
                    cg.setColor(new Color(200, 220, 255));
                    cg.fillRect(0, 0, b.width, b.height);
                }
                ImmInsets in = _appearanceManager.getCellPaintingAppearance(c, r).getInsets();
                _painters[c].paint(_getContext(cg, new Rectangle(in.left, in.top,
                    b.width - in.left - in.right, b.height - in.top - in.bottom), c, r));
                cg.setColor(Color.lightGray);
                cg.drawLine(b.width - 1, 0, b.width - 1, b.height - 1);
                cg.drawLine(0, b.height - 1, b.width - 1, b.height - 1);
                cg.dispose();
            }
        }
        super.paint(g);
    }

    protected void processMouseEvent(MouseEvent e) {
        super.processMouseEvent(e);
        if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            Point o = getCanvasOrigin();
            int c = getColumnAt(e.getX() - o.x), r = getRowAt(e.getY() - o.y);
            _pressColumn = (r == -1) ? -1 : c;
            _pressRow = r;
            if (_pressColumn == -1) {
                return;
            }
            if (_editColumn != c || _editRow != r) {
                stopCellEdit(true);
            }
            requestFocus(c, r, e);
            setSelectedRow(r);
            if (_editColumn != c || _editRow != r) {
                beginCellEdit(c, r, e, null);
            }
            _dispatch(e, c, r);
        } else if (e.getID() == MouseEvent.MOUSE_RELEASED && _pressColumn != -1) {
            _dispatch(e, _pressColumn, _pressRow);
        }
    }

    protected void processMouseMotionEvent(MouseEvent e) {
        super.processMouseMotionEvent(e);
        if (e.getID() == MouseEvent.MOUSE_DRAGGED && _pressColumn != -1) {
            _dispatch(e, _pressColumn, _pressRow);
        }
    }

    // Hands the event to the cell's handler, with the point relative to the cell.
    private void _dispatch(MouseEvent e, int c, int r) {
        Rectangle b = getCellBounds(c, r);
        MouseEvent ce = new MouseEvent(this, e.getID(), e.getWhen(), e.getModifiersEx(), e.getX() - b.x,
                                       e.getY() - b.y, e.getClickCount(), e.isPopupTrigger(), e.getButton());
        CellInputHandler handler = _handlers[c];
        if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            handler.mousePressed(ce, this, c, r);
        } else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
            handler.mouseReleased(ce, this, c, r);
        } else {
            handler.mouseDragged(ce, this, c, r);
        }
        if (ce.isConsumed()) {
            e.consume();
        }
    }

    // Key events go to the cell being edited, else to the focused cell.
    protected void processKeyEvent(KeyEvent e) {
        super.processKeyEvent(e);
        int c = (_editColumn != -1) ? _editColumn : _focusColumn, r = (_editColumn != -1) ? _editRow : _focusRow;
        if (c < 0 || r < 0 || c >= _widths.length || r >= _rowOrder.length) {
            return;
        }
        if (e.getID() == KeyEvent.KEY_PRESSED) {
            _handlers[c].keyPressed(e, this, c, r);
        } else if (e.getID() == KeyEvent.KEY_RELEASED) {
            _handlers[c].keyReleased(e, this, c, r);
        }
    }

    private static int[] _identity(int count) {
        int[] order = new int[count];
        Arrays.setAll(order, i -> i);
        return order;
    }

    private static int _indexOf(int[] order, int item) {
        for (int i = 0; i < order.length; i++) {
            if (order[i] == item) {
                return i;
            }
        }
        return -1;
    }

    private static int _next(int[] order, int item) {
        int index = (item < 0) ? 0 : _indexOf(order, item) + 1;
        return (index < order.length) ? order[index] : -1;
    }

    private void _swap(int[] order, int item, int index) {
        order[_indexOf(order, item)] = order[index];
        order[index] = item;
        repaint();
    }
}
