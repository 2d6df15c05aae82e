// Stand-in for the UI toolkit's table scroll box: scroll bars that move the grid's canvas origin.
package oracle.ewt.table;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Scrollbar;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.LWComponent;

public class TableScrollBox extends LWComponent {
    private SpreadTable _table;
    private Scrollbar _horizontal = new Scrollbar(Scrollbar.HORIZONTAL), _vertical = new Scrollbar(Scrollbar.VERTICAL);

    // The bars always show; the policies are not told apart here.
    public TableScrollBox(SpreadTable table, int horizontalPolicy, int verticalPolicy) {
        _table = table;
        setLayout(new BorderLayout());
        add(BorderLayout.CENTER, table);
        add(BorderLayout.EAST, _vertical);
        add(BorderLayout.SOUTH, _horizontal);
        _horizontal.addAdjustmentListener(e -> _scroll());
        _vertical.addAdjustmentListener(e -> _scroll());
    }

    public void doLayout() {
        super.doLayout();
        _table.doLayout();
        Grid grid = _table.getGrid();
        Dimension size = grid.getPreferredSize();
        _horizontal.setValues(_horizontal.getValue(), grid.getWidth(), 0, Math.max(size.width, grid.getWidth()));
        _vertical.setValues(_vertical.getValue(), grid.getHeight(), 0, Math.max(size.height, grid.getHeight()));
    }

    private void _scroll() {
        _table.getGrid().setCanvasOrigin(new Point(-_horizontal.getValue(), -_vertical.getValue()));
        _table.repaint();
    }
}
