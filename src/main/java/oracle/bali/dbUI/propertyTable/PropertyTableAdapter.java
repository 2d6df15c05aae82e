package oracle.bali.dbUI.propertyTable;

/**
 * A PropertyTableListener that does nothing, for subclasses to override.
 */
public class PropertyTableAdapter implements PropertyTableListener {
    public void columnSorted(PropertyTableEvent ev) {
    }
}
