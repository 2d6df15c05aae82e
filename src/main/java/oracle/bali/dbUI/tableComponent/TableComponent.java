/*
 * Shows one table's Columns in a two-column SpreadTable inside a scroll box. Grid column 0 holds a
 * Boolean check per row. Column 1 holds the column's name, copied once at construction. Row i
 * always stands for columns[i], which getColumn and ViewBuilder rely on to map rows back to
 * Columns.
 */
package oracle.bali.dbUI.tableComponent;

import java.awt.BorderLayout;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.laf.DBUILookAndFeel;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;

/**
 * Shows a table's Columns: grid column 0 checks those selected in a view, column 1 shows names.
 */
public class TableComponent extends LWComponent {
    private Column[] _columns;
    private SpreadTable _table = new SpreadTable();

    public TableComponent(Column[] columns) {
        _columns = columns;
        setLayout(new BorderLayout());

        Grid grid = _table.getGrid();
        grid.setColumnCount(2);
        grid.setRowCount(columns.length);
        // The check painter comes from the shared look and feel for this component.
        grid.setColumnPainter(0, DBUILookAndFeel.getLookAndFeel().getCheckPainter(this));
        grid.setColumnWidth(0, 20);
        grid.setColumnWidth(1, 120);
        for (int i = 0; i < columns.length; i++) {
            // Every row starts unchecked. ViewBuilder.setColumnSelected later overwrites these
            // cells.
            grid.setCellData(0, i, Boolean.FALSE);
            // The name is copied, so renaming the Column later does not update this cell.
            grid.setCellData(1, i, columns[i].getName());
        }
        if (columns.length > 0) {
            // The header takes the first column's table name, so all columns are expected to
            // belong to one table. An empty array leaves the label unset.
            _table.getColumnHeader().setItemLabel(1, columns[0].getTableName());
        }
        add(BorderLayout.CENTER, new TableScrollBox(_table, 0, 0));
    }

    public SpreadTable getSpreadTable() {
        return _table;
    }

    public Column getColumn(int row) {
        return _columns[row];
    }
}
