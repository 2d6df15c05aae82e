/*
 * Holds one table column's display settings for the database UI: owning table, name, optional
 * display name, width, visibility, data type, nullability and default value. There are no
 * listeners, so changes are seen only by code that reads the object again.
 */
package oracle.bali.dbUI.db;

/**
 * A column of a database table, as the database UI shows and edits it.
 */
public class Column {
    private String _tableName;
    private String _name;
    private String _displayName;
    /**
     * A new column starts 100 wide, visible, nullable, with a null default value.
     */
    private int _width = 100;
    private boolean _visible = true;
    private Class _dataType = Object.class;
    private boolean _nullAllowed = true;
    private Object _defaultValue;

    public Column(String tableName, String name, Class dataType) {
        _tableName = tableName;
        _name = name;
        // The constructor goes through setDataType, so a null type given here also becomes
        // Object.class.
        setDataType(dataType);
    }

    public String getTableName() { return _tableName; }
    public void setTableName(String tableName) { _tableName = tableName; }
    public String getName() { return _name; }
    public void setName(String name) { _name = name; }

    /**
     * An unset (null) display name falls back to the column name. For example, ENAME shows as
     * "ENAME" until it is renamed.
     */
    public String getDisplayName() { return (_displayName != null) ? _displayName : _name; }
    public void setDisplayName(String displayName) { _displayName = displayName; }
    public int getWidth() { return _width; }
    public void setWidth(int width) { _width = width; }
    public boolean isVisible() { return _visible; }
    public void setVisible(boolean visible) { _visible = visible; }

    public Class getDataType() { return _dataType; }
    /**
     * Null is stored as Object.class, so getDataType never returns null.
     */
    public void setDataType(Class dataType) { _dataType = (dataType != null) ? dataType : Object.class; }
    public boolean isNullAllowed() { return _nullAllowed; }
    public void setNullAllowed(boolean nullAllowed) { _nullAllowed = nullAllowed; }
    public Object getDefaultValue() { return _defaultValue; }
    public void setDefaultValue(Object defaultValue) { _defaultValue = defaultValue; }
}
