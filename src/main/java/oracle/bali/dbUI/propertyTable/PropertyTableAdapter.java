/*
 * Implements PropertyTableListener with an empty columnSorted that subclasses can override.
 */
package oracle.bali.dbUI.propertyTable;

public class PropertyTableAdapter implements PropertyTableListener {
    public void columnSorted(PropertyTableEvent ev) {
    }
}
