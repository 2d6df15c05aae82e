package oracle.bali.dbUI.viewBuilder;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;

import oracle.ewt.grid.Grid;

/**
 * One row of one table in a ViewBuilder: an end of a link.
 */
public class ViewBuilderLinkPort {
    private TableViewBuilderComponent _component;
    private int _row;

    ViewBuilderLinkPort(TableViewBuilderComponent component, int row) {
        _component = component;
        _row = row;
    }

    public TableViewBuilderComponent getComponent() {
        return _component;
    }

    // The middle of the row's name cell in builder coordinates, as scrolled now.
    public Point getPoint() {
        Grid grid = _component.getTableComponent().getSpreadTable().getGrid();
        Rectangle cell = grid.getCellBounds(1, _row);
        return SwingUtilities.convertPoint(grid, cell.x + cell.width / 2, cell.y + cell.height / 2, _component.getParent());
    }
}
