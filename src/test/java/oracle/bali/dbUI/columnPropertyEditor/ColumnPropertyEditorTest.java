/*
 * JUnit tests of ColumnPropertyEditor driven through its PropertyTable: column order and labels,
 * cell edits, the data-type choice, text conversion of default values, row moves, header sorting,
 * focus and enabled state. Cells are edited by pressing them with synthetic mouse events and then
 * committing the editor component the grid adds as its first child. Tests that need layout or
 * focus show the editor in a frame, which is disposed after each test.
 */
package oracle.bali.dbUI.columnPropertyEditor;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.*;
import java.beans.PropertyChangeListener;
import java.util.*;
import java.util.List;

import oracle.bali.dbUI.Ui;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.propertyTable.PropertyTable;
import oracle.ewt.grid.Grid;
import org.junit.*;

public class ColumnPropertyEditorTest {
    /**
     * JUnit makes a new instance per test method, so every test gets fresh Columns, editor and
     * event list.
     */
    Column[] cols = { new Column("EMP", "EMPNO", Integer.class), new Column("EMP", "ENAME", String.class),
                      new Column("DEPT", "DNAME", String.class) };
    /**
     * The column order the row-move tests expect after their moves.
     */
    Column[] moved = { cols[2], cols[1], cols[0] };
    ColumnPropertyEditor ed = new ColumnPropertyEditor(cols);
    PropertyTable table = ed.getPropertyTable();
    Grid grid = table.getGrid();
    List<Object> events = new ArrayList<>();
    /**
     * Records each event's new value. The tests read these values as Column arrays.
     */
    PropertyChangeListener listener = e -> events.add(e.getNewValue());
    Frame frame;

    @After public void hide() { if (frame != null) frame.dispose(); }

    int col(String property) {
        // The loop has no bound: an unknown property name ends in getPropertyAt's
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; ; i++) if (table.getPropertyAt(i).getName().equals(property)) return i;
    }

    void press(String property, int row) {
        Rectangle b = grid.getCellBounds(col(property), row);
        Ui.mouse(grid, MouseEvent.MOUSE_PRESSED, b.x + 3, b.y + 3, 1, false);
    }

    void type(String property, int row, String text) {
        press(property, row);
        // Assumes pressing a text cell adds a TextField as the grid's first child.
        TextField field = (TextField)grid.getComponent(0);
        field.setText(text);
        // The action event commits the typed text, as Enter would.
        field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, ""));
    }

    @Test public void showsPinnedPropertiesFirst() {
        assertEquals(3, grid.getRowCount());
        List<String> order = new ArrayList<>();
        for (int c = grid.getNextVisibleColumn(-1); c != -1; c = grid.getNextVisibleColumn(c))
            order.add(table.getPropertyAt(c).getName());
        // Only the first five visible columns are checked, in this exact order.
        assertEquals(Arrays.asList("tableName", "name", "displayName", "width", "visible"), order.subList(0, 5));
        assertEquals("Data Type", table.getColumnHeader().getItemPaintContext(col("dataType")).getItem());
        assertTrue(grid.getColumnWidth(col("dataType")) > grid.getFontMetrics(grid.getFont()).stringWidth("SQL Timestamp"));
        // A null array must be kept as null, and an empty array must give zero rows.
        ed.setColumns(null);
        assertNull(ed.getColumns());
        ed.setColumns(new Column[0]);
        assertEquals(0, grid.getRowCount());
    }

    @Test public void editsInCells() {
        type("displayName", 0, "Employee");
        type("width", 0, "42");
        // The text "wide" fails conversion to int, so row 1 keeps its width of 100. That makes the
        // sum 42 + 100.
        type("width", 1, "wide");
        // Pressing the check cell toggles row 0 to invisible. Pressing the read-only name cell
        // then must leave no edit open.
        press("visible", 0);
        press("name", 0);
        assertFalse(grid.isEditingCell() || cols[0].isVisible());
        assertEquals("Employee", cols[0].getDisplayName());
        assertEquals(42 + 100, cols[0].getWidth() + cols[1].getWidth());
    }

    @Test public void choosesTheDataType() {
        grid.paint(new java.awt.image.BufferedImage(700, 99, 1).getGraphics());
        press("dataType", 0);
        Choice choice = (Choice)grid.getComponent(0);
        // Row 0's Integer type shows its label in the choice.
        assertEquals("Integer", choice.getSelectedItem());
        choice.select("SQL Time");
        choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, "", ItemEvent.SELECTED));
        assertEquals(java.sql.Time.class, cols[0].getDataType());
    }

    @Test public void convertsTheDefaultValueToTheRowsType() {
        // "12" becomes the Integer 12. "twelve" fails conversion and leaves 12 in place.
        type("defaultValue", 0, "12");
        type("defaultValue", 0, "twelve");
        assertEquals(12, cols[0].getDefaultValue());
        // After the type changes to Double, the same cell converts "1.5" to a Double.
        cols[0].setDataType(Double.class);
        type("defaultValue", 0, "1.5");
        assertEquals(1.5, cols[0].getDefaultValue());
    }

    @Test public void rowMoveTellsListeners() throws Exception {
        frame = Ui.show(ed);
        ed.addPropertyChangeListener(listener);
        Ui.mouse(table.getRowHeader(), MouseEvent.MOUSE_PRESSED, 5, 5, 1, false);
        // A drag on the row header from y 5 to y 45 reorders the rows and must fire exactly one
        // event.
        Ui.mouse(table.getRowHeader(), MouseEvent.MOUSE_RELEASED, 5, 45, 1, false);
        assertArrayEquals(moved, (Column[])events.get(0));
        assertSame(cols[2], ed.getColumnWrappers()[0].getColumn());
        ed.removePropertyChangeListener(listener);
        // No event may arrive after the listener is removed.
        table.moveRow(0, 0);
        assertEquals(1, events.size());
    }

    @Test public void headerClickSorts() throws Exception {
        frame = Ui.show(ed);
        ed.addPropertyChangeListener(listener);
        // Converts the grid column position to header coordinates, then moves 3 pixels into the
        // label.
        int x = grid.getColumnPosition(col("name")) + grid.getX() - table.getColumnHeader().getX() + 3;
        Ui.mouse(table.getColumnHeader(), MouseEvent.MOUSE_CLICKED, x, 5, 1, false);
        // Sorting by name gives DNAME, EMPNO, ENAME, so DEPT's column comes first.
        assertArrayEquals(new Column[] { cols[2], cols[0], cols[1] }, (Column[])events.get(0));
    }

    @Test public void selectingARowEditsItsDataType() throws Exception {
        frame = Ui.show(ed);
        ed.requestFocus();
        Ui.idle();
        press("tableName", 1);
        // Pressing row 1 opens the data-type choice showing row 1's String type.
        assertEquals("String", ((Choice)grid.getComponent(0)).getSelectedItem());
    }

    @Test public void newFactoryKeepsTheVisualOrder() {
        table.moveRow(0, 2);
        ed.setColumnFactory(new ColumnWrapperFactory() {
            public ColumnWrapper createColumnWrapper(Column column) { return new ColumnWrapper(column) {}; }
        });
        // The wrappers must be rebuilt with the new factory's class, while the moved order is
        // kept.
        assertNotSame(ColumnWrapper.class, ed.getColumnWrappers()[0].getClass());
        assertArrayEquals(moved, ed.getColumns());
    }

    @Test public void passesOnEnabledAndFocus() throws Exception {
        frame = Ui.show(ed);
        ed.setEnabled(false);
        // Disabling the editor must also disable the table and the editor's first child.
        assertFalse(table.isEnabled() || ed.getComponent(0).isEnabled());
        ed.setEnabled(true);
        ed.requestFocus();
        Ui.idle();
        assertTrue(grid.hasFocus());
        // The maximum height is expected to be exactly 5 more than the preferred height.
        assertEquals(ed.getPreferredSize().height + 5, ed.getMaximumSize().height);
    }
}
