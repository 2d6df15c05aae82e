// Stand-in for the UI toolkit's choice input handler: edits the cell with a choice of its items.
package oracle.ewt.grid;

import java.awt.Choice;

public class ChoiceInputHandler implements CellInputHandler {
    private String[] _items = new String[0];
    private Choice _choice;

    public void setItems(String[] items) { _items = items; }

    public boolean isEditable(Grid grid, int column, int row) { return true; }

    public void startEdit(Grid grid, int column, int row, Object value) {
        _choice = new Choice();
        for (String item : _items) {
            _choice.add(item);
        }
        if (value != null) {
            _choice.select(value.toString());
        }
        _choice.addItemListener(e -> grid.stopCellEdit(true));
        grid.placeEditor(_choice, column, row);
    }

    public Object commitEdit(Grid grid, int column, int row) {
        grid.remove(_choice);
        return _choice.getSelectedItem();
    }
}
