// Stand-in for the UI toolkit's text input handler: edits the cell's text in a field over it.
package oracle.ewt.grid;

import java.awt.TextField;

public class TextInputHandler implements CellInputHandler {
    private TextField _field;

    public boolean isEditable(Grid grid, int column, int row) { return true; }

    public void startEdit(Grid grid, int column, int row, Object value) {
        _field = new TextField((value == null) ? "" : value.toString());
        _field.addActionListener(e -> grid.stopCellEdit(true));
        grid.placeEditor(_field, column, row);
    }

    public Object commitEdit(Grid grid, int column, int row) {
        grid.remove(_field);
        return _field.getText();
    }
}
