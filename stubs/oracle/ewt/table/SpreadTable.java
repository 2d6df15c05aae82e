// Stand-in for the UI toolkit's spread table: a grid with headers; a row header item dragged
// onto another moves the row there.
package oracle.ewt.table;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.lwAWT.LWComponent;

public class SpreadTable extends LWComponent {
    public static final String PROPERTY_SELECTED_ROW = "selectedRow";

    private Grid _grid;
    private Header _columnHeader, _rowHeader;
    private Vector<TableMoveAdapter> _moveListeners = new Vector<>();

    public SpreadTable() {
        setLayout(new BorderLayout());
        setFont(new Font(Font.DIALOG, Font.PLAIN, 12));
        _grid = createGrid();
        _columnHeader = new Header(_grid, true);
        _rowHeader = new Header(_grid, false);
        add(BorderLayout.NORTH, _columnHeader);
        add(BorderLayout.WEST, _rowHeader);
        add(BorderLayout.CENTER, _grid);
        _rowHeader.addMouseListener(new MouseAdapter() {
            private int _row = -1;

            public void mousePressed(MouseEvent e) {
                _row = _rowHeader.getItemAt(e.getX(), e.getY());
            }

            public void mouseReleased(MouseEvent e) {
                int target = _rowHeader.getItemAt(e.getX(), e.getY());
                if (_row != -1 && target != -1 && target != _row) {
                    moveRow(_row, _grid.getRowVisibleIndex(target));
                }
            }
        });
    }

    protected Grid createGrid() { return new Grid(); }

    public Grid getGrid() { return _grid; }
    public Header getColumnHeader() { return _columnHeader; }
    public Header getRowHeader() { return _rowHeader; }

    public void setColumnVisibleIndex(int column, int index) {
        _grid.setColumnVisibleIndex(column, index);
        _columnHeader.repaint();
    }

    public void moveRow(int row, int index) {
        _grid.setRowVisibleIndex(row, index);
        _rowHeader.repaint();
        TableEvent ev = new TableEvent(this);
        for (TableMoveAdapter listener : new Vector<>(_moveListeners)) {
            listener.rowMoved(ev);
        }
    }

    public void addMoveListener(TableMoveAdapter listener) { _moveListeners.addElement(listener); }

    public void requestFocus() { _grid.requestFocus(); }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        _grid.setEnabled(enabled);
    }
}
