// Stand-in for the UI toolkit's check input handler: a click or the space bar flips the cell.
package oracle.ewt.grid;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class CheckInputHandler implements CellInputHandler {
    private Object _value;

    public boolean isEditable(Grid grid, int column, int row) { return true; }
    public void startEdit(Grid grid, int column, int row, Object value) { _value = value; }
    public Object commitEdit(Grid grid, int column, int row) { return _value; }

    public void mousePressed(MouseEvent e, Grid grid, int column, int row) {
        _toggle(grid);
    }

    public void keyPressed(KeyEvent e, Grid grid, int column, int row) {
        if (e.getKeyCode() == KeyEvent.VK_SPACE) {
            e.consume();
            _toggle(grid);
        }
    }

    private void _toggle(Grid grid) {
        _value = Boolean.valueOf(!Boolean.TRUE.equals(_value));
        grid.stopCellEdit(true);
    }
}
