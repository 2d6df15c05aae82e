// Stand-in for the UI toolkit's cell input handler; the defaults do nothing and cannot edit.
package oracle.ewt.grid;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public interface CellInputHandler {
    default boolean isEditable(Grid grid, int column, int row) { return false; }
    default void startEdit(Grid grid, int column, int row, Object value) {}
    default Object commitEdit(Grid grid, int column, int row) { return null; }
    default void keyPressed(KeyEvent e, Grid grid, int column, int row) {}
    default void keyReleased(KeyEvent e, Grid grid, int column, int row) {}
    default void mousePressed(MouseEvent e, Grid grid, int column, int row) {}
    default void mouseReleased(MouseEvent e, Grid grid, int column, int row) {}
    default void mouseDragged(MouseEvent e, Grid grid, int column, int row) {}
}
