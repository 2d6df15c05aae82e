// Stand-in for the UI toolkit's table event.
package oracle.ewt.table;

import java.util.EventObject;

public class TableEvent extends EventObject {
    public TableEvent(Object source) {
        super(source);
    }
}
