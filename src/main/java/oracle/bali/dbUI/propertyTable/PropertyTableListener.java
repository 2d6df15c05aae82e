/*
 * Listener handed a PropertyTableEvent that carries the column a PropertyTable was sorted by.
 */
package oracle.bali.dbUI.propertyTable;

import java.util.EventListener;

public interface PropertyTableListener extends EventListener {
    void columnSorted(PropertyTableEvent ev);
}
