/*
 * Lays out TableViewBuilderComponents at fixed bounds, links rows of different tables, and tracks
 * which Columns are selected. Link creation is a sequence of calls: startLinkCreation, any number
 * of continueLinkCreation calls, then finishLinkCreation. During it, a red line follows the
 * pointer. Finished links are kept as port pairs and drawn in blue over the children. Selection is
 * a set of Columns, and changing it rewrites the check cell of every row showing that Column in
 * every child.
 */
package oracle.bali.dbUI.viewBuilder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.SwingUtilities;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.laf.DBUILookAndFeel;
import oracle.bali.dbUI.tableComponent.TableComponent;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;

/**
 * Holds TableViewBuilderComponents, the links between their rows and the selected columns.
 */
public class ViewBuilder extends LWComponent {
    /**
     * Each element is a two-element ViewBuilderLinkPort array, start port first.
     */
    private Vector _links = new Vector();
    /**
     * Column does not override equals, so membership is by object identity.
     */
    private HashSet _selected = new HashSet();
    /**
     * Non-null only between startLinkCreation and finishLinkCreation. paint draws the pending line
     * only while it is set.
     */
    private ViewBuilderLinkPort _startPort;
    private Point _end;

    public ViewBuilder() {
        // With a null layout, children keep the bounds their creator gave them.
        setLayout(null);
    }

    public boolean isLinkCreationAllowed() {
        return isEnabled();
    }

    /**
     * finishLinkCreation reads _startPort, so it must come after this call.
     */
    public void startLinkCreation(ViewBuilderLinkPort port, int x, int y) {
        _startPort = port;
        continueLinkCreation(x, y);
    }

    public void continueLinkCreation(int x, int y) {
        _end = new Point(x, y);
        repaint();
    }

    public void finishLinkCreation(int x, int y) {
        ViewBuilderLinkPort end = _getPortAt(x, y);
        // A release outside every row, or on a row of the start table itself, adds no link.
        if (end != null && end.getComponent() != _startPort.getComponent()) {
            _links.addElement(new ViewBuilderLinkPort[] { _startPort, end });
        }
        // The pending line is cleared whether or not a link was added.
        _startPort = null;
        repaint();
    }

    public boolean isColumnSelected(Column column) {
        return _selected.contains(column);
    }

    public void setColumnSelected(Column column, boolean selected) {
        if (selected) {
            _selected.add(column);
        } else {
            _selected.remove(column);
        }
        for (Component c : getComponents()) {
            // Every child is cast to TableViewBuilderComponent, so other children would throw
            // ClassCastException.
            TableComponent table = ((TableViewBuilderComponent)c).getTableComponent();
            Grid grid = table.getSpreadTable().getGrid();
            for (int row = 0; row < grid.getRowCount(); row++) {
                // Rows are matched by identity, and every matching row in every table is updated.
                if (table.getColumn(row) == column) {
                    grid.setCellData(0, row, Boolean.valueOf(selected));
                }
            }
        }
    }

    public void displayPopupForColumn(Column column, int x, int y) {
        LWPopupMenu menu = new LWPopupMenu();
        JCheckBoxMenuItem item = new JCheckBoxMenuItem(column.getName(), isColumnSelected(column));
        // The item's state is read when the action fires, so the column takes the toggled value.
        item.addActionListener(e -> setColumnSelected(column, item.getState()));
        menu.add(item);
        DBUILookAndFeel.getLookAndFeel().popupMenu(this, menu, x, y);
    }

    public void paint(Graphics g) {
        // Children are painted first, so link lines appear on top of the tables.
        super.paint(g);
        g.setColor(Color.blue);
        for (Object o : _links) {
            // Endpoints are recomputed on every paint, so lines follow the rows as tables scroll.
            Point a = ((ViewBuilderLinkPort[])o)[0].getPoint(), b = ((ViewBuilderLinkPort[])o)[1].getPoint();
            g.drawLine(a.x, a.y, b.x, b.y);
        }
        if (_startPort != null) {
            Point a = _startPort.getPoint();
            g.setColor(Color.red);
            g.drawLine(a.x, a.y, _end.x, _end.y);
        }
    }

    /**
     * Children are tried in getComponents order. The first grid that contains the point and has a
     * row there supplies the port. Otherwise the result is null.
     */
    private ViewBuilderLinkPort _getPortAt(int x, int y) {
        for (Component c : getComponents()) {
            TableViewBuilderComponent table = (TableViewBuilderComponent)c;
            Grid grid = table.getTableComponent().getSpreadTable().getGrid();
            Point p = SwingUtilities.convertPoint(this, x, y, grid);
            int row = grid.getRowAt(p.y - grid.getCanvasOrigin().y);
            if (grid.contains(p) && row != -1) {
                return table.getLinkPort(row);
            }
        }
        return null;
    }
}
