package oracle.bali.dbUI.propertyTable;

import java.util.EventObject;

/**
 * Tells which column of a PropertyTable its rows were sorted by.
 */
public class PropertyTableEvent extends EventObject {
    private int _column;

    public PropertyTableEvent(PropertyTable table, int column) {
        super(table);
        _column = column;
    }

    public int getColumn() {
        return _column;
    }
}
