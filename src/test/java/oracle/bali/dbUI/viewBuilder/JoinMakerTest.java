/*
 * Drives a view builder holding two table components over the same EMP columns, a on the left and
 * b on the right, by sending synthetic mouse and key events. It then checks painted pixels, column
 * selection and where the popup menu opens. Every mouse event goes to grid a, even when it lies
 * over b's cells, so a drag that starts in a can end in b.
 */
package oracle.bali.dbUI.viewBuilder;

import static org.junit.Assert.*;
import static java.awt.event.MouseEvent.*;

import java.awt.*;
import java.awt.event.*;
import javax.swing.*;

import oracle.bali.dbUI.Ui;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.tableComponent.TableComponent;
import oracle.ewt.grid.Grid;
import org.junit.*;

public class JoinMakerTest {
    Column[] emp = { new Column("EMP", "EMPNO", null), new Column("EMP", "DEPTNO", null), new Column("EMP", "ENAME", null) };
    ViewBuilder builder = new ViewBuilder();
    TableViewBuilderComponent a = new TableViewBuilderComponent(builder, new TableComponent(emp));
    TableViewBuilderComponent b = new TableViewBuilderComponent(builder, new TableComponent(emp.clone()));
    Grid ga = a.getTableComponent().getSpreadTable().getGrid(), gb = b.getTableComponent().getSpreadTable().getGrid();
    MenuSelectionManager menus = MenuSelectionManager.defaultManager();
    Frame frame;

    @Before public void show() throws Exception {
        a.setBounds(10, 10, 200, 120);
        b.setBounds(400, 10, 200, 120);
        builder.add(a);
        builder.add(b);
        frame = Ui.show(builder);
    }

    @After public void hide() {
        menus.clearSelectedPath();
        frame.dispose();
    }

    // Sends a mouse event to grid a, at a point of cell (1, row) of grid g.
    Point mouse(int id, Grid g, int row, int x, int y, int clicks, boolean popup) {
        // The target cell is in column 1, and its bounds are in g's coordinates. The point is
        // converted into a's grid before sending, then returned in builder coordinates for pixel
        // and assertMenuAt.
        Rectangle cell = g.getCellBounds(1, row);
        Point p = SwingUtilities.convertPoint(g, cell.x + x, cell.y + y, ga);
        Ui.mouse(ga, id, p.x, p.y, clicks, popup);
        return SwingUtilities.convertPoint(ga, p, builder);
    }

    int pixel(Point p) {
        // 700 by 300 covers both components, since b ends at x 600.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(700, 300, 1);
        builder.paint(image.getGraphics());
        return image.getRGB(p.x, p.y) & 0xffffff;
    }

    void assertMenuAt(Point p) throws Exception {
        Ui.idle();
        // convertPointToScreen changes p in place. A null p means that no menu may be open.
        if (p != null) SwingUtilities.convertPointToScreen(p, builder);
        MenuElement[] path = menus.getSelectedPath();
        assertEquals(p, (path.length == 0) ? null : ((JPopupMenu)path[0]).getLocationOnScreen());
        // Closing the menu lets the next check start with no popup.
        menus.clearSelectedPath();
    }

    @Test public void dragsALinkBetweenTwoTables() {
        mouse(MOUSE_PRESSED, ga, 1, 5, 5, 1, false);
        mouse(MOUSE_DRAGGED, gb, 0, 5, 5, 1, false);
        // The grid is scrolled 20 pixels before painting, so the red pixel is checked where port 1
        // reports itself after the scroll.
        ga.setCanvasOrigin(new Point(0, -20));
        assertEquals(0xff0000, pixel(a.getLinkPort(1).getPoint()));
        mouse(MOUSE_RELEASED, gb, 0, 5, 5, 1, false);
        Point p = a.getLinkPort(1).getPoint(), q = b.getLinkPort(0).getPoint();
        // Releasing over b's row 0 joins the two ports, and the midpoint between them must be
        // painted blue.
        assertEquals(0x0000ff, pixel(new Point((p.x + q.x) / 2, (p.y + q.y) / 2)));
        // A drag from row 2 to row 0 inside the same table must leave no blue line to the right of
        // port 2.
        mouse(MOUSE_PRESSED, ga, 2, 5, 5, 1, false);
        mouse(MOUSE_RELEASED, ga, 0, 5, 5, 1, false);
        p = a.getLinkPort(2).getPoint();
        assertNotEquals(0x0000ff, pixel(new Point(p.x + 60, p.y)));
    }

    @Test public void doubleClickTogglesTheSelection() {
        // A double click on row 2 marks ENAME selected both in the builder and in its check cell
        // in column 0. A second double click clears both.
        mouse(MOUSE_PRESSED, ga, 2, 5, 5, 2, false);
        assertTrue(builder.isColumnSelected(emp[2]) && (Boolean)ga.getCellData(0, 2));
        mouse(MOUSE_PRESSED, ga, 2, 5, 5, 2, false);
        assertFalse(builder.isColumnSelected(emp[2]) || (Boolean)ga.getCellData(0, 2));
    }

    @Test public void popupTriggerAndShiftF10OpenTheMenu() throws Exception {
        // A popup-trigger press must open the menu exactly at the pressed point.
        assertMenuAt(mouse(MOUSE_PRESSED, ga, 1, 5, 3, 1, true));
        ga.requestFocus(1, 2, null);
        int ctrlShift = InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK;
        // Ctrl+Shift+F10 must not open the menu. Only Shift+F10 does, placing it halfway across
        // the grid and 13 pixels below the top of the focused cell (1, 2).
        ga.dispatchEvent(new KeyEvent(ga, KeyEvent.KEY_PRESSED, 0, ctrlShift, KeyEvent.VK_F10, '\uffff'));
        assertMenuAt(null);
        ga.dispatchEvent(new KeyEvent(ga, KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_F10, '\uffff'));
        Rectangle cell = ga.getCellBounds(1, 2);
        assertMenuAt(SwingUtilities.convertPoint(ga, cell.x + ga.getWidth() / 2, cell.y + 13, builder));
    }
}
