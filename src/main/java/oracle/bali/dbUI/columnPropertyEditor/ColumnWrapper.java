/*
 * Exposes one Column as bean properties for the property table, and passes each get and set
 * straight to the wrapped Column. The Column is held by reference, so an edit made through the
 * wrapper changes the Column that other components share. The visible and nullAllowed properties
 * convert between boolean and Boolean.
 */
package oracle.bali.dbUI.columnPropertyEditor;

import oracle.bali.dbUI.db.Column;

/**
 * The bean that the ColumnPropertyEditor shows for one Column; each property is passed on to it.
 * visible and nullAllowed are typed Boolean, shown and edited as checks.
 */
public class ColumnWrapper {
    private Column _column;

    public ColumnWrapper(Column column) {
        _column = column;
    }

    public Column getColumn() { return _column; }
    public String getTableName() { return _column.getTableName(); }
    public String getName() { return _column.getName(); }
    /**
     * When no display name has been set, this returns the column's name, through Column's
     * fallback.
     */
    public String getDisplayName() { return _column.getDisplayName(); }
    public void setDisplayName(String displayName) { _column.setDisplayName(displayName); }
    public int getWidth() { return _column.getWidth(); }
    public void setWidth(int width) { _column.setWidth(width); }
    public Boolean getVisible() { return Boolean.valueOf(_column.isVisible()); }
    /**
     * The Boolean is unboxed, so a null argument throws NullPointerException before the Column
     * changes.
     */
    public void setVisible(Boolean visible) { _column.setVisible(visible.booleanValue()); }
    public Class getDataType() { return _column.getDataType(); }
    public void setDataType(Class dataType) { _column.setDataType(dataType); }
    public Boolean getNullAllowed() { return Boolean.valueOf(_column.isNullAllowed()); }
    public void setNullAllowed(Boolean nullAllowed) { _column.setNullAllowed(nullAllowed.booleanValue()); }
    public Object getDefaultValue() { return _column.getDefaultValue(); }
    public void setDefaultValue(Object defaultValue) { _column.setDefaultValue(defaultValue); }
}
