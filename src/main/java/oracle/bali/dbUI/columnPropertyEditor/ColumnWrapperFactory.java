/*
 * Supplies a shared ColumnWrapperFactory that wraps each Column in a plain ColumnWrapper.
 * Subclasses can override createColumnWrapper to return another kind.
 */
package oracle.bali.dbUI.columnPropertyEditor;

import oracle.bali.dbUI.db.Column;

/**
 * Creates the ColumnWrappers of a ColumnPropertyEditor; subclasses may create others.
 */
public class ColumnWrapperFactory {
    private static ColumnWrapperFactory _sFactory;

    /**
     * The shared factory is created on the first call and reused by every later call.
     */
    public static ColumnWrapperFactory getColumnWrapperFactory() {
        if (_sFactory == null) {
            _sFactory = new ColumnWrapperFactory();
        }
        return _sFactory;
    }

    public ColumnWrapper createColumnWrapper(Column column) {
        return new ColumnWrapper(column);
    }
}
