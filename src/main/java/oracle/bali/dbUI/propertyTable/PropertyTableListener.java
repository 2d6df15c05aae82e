package oracle.bali.dbUI.propertyTable;

import java.util.EventListener;

/**
 * Told when a PropertyTable sorts its rows.
 */
public interface PropertyTableListener extends EventListener {
    void columnSorted(PropertyTableEvent ev);
}
