package oracle.bali.dbUI.columnPropertyEditor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.laf.DBUILookAndFeel;
import oracle.bali.dbUI.propertyTable.PropertyTable;
import oracle.bali.dbUI.propertyTable.PropertyTableAdapter;
import oracle.bali.dbUI.propertyTable.PropertyTableCustomizer;
import oracle.bali.dbUI.propertyTable.PropertyTableEvent;
import oracle.bali.share.sort.Comparator;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.AppearanceManager;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.ChoiceInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.ProxyInputHandler;
import oracle.ewt.grid.SingleSelection;
import oracle.ewt.header.Header;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableMoveAdapter;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.util.ImmInsets;

/**
 * A simple ColumnPropertyEditor component.
 * 
 */
public class ColumnPropertyEditor extends LWComponent {

    /**
     * Fired with the columns in their current visible order as the new value, after a sort or a
     * row move.
     */
    public static final String PROPERTY_VISUAL_ORDER_CHANGED = "_VISUAL_ORDER_CHANGED";

    /**
     * The names are shown in the data type choice list and map to _DATA_TYPE_CLASSES purely by
     * index. Both arrays must keep the same length and order, or a chosen name commits the wrong
     * class.
     */
    static final String _DATA_TYPE_NAMES[] = {
        "Boolean",
        "Byte",
        "Character",
        "Double",
        "Float",
        "Integer",
        "Long",
        "Object",
        "Short",
        "String",
        "Date",
        "SQL Date",
        "SQL Time",
        "SQL Timestamp",
        "Big Decimal",
        "Big Integer"
    };

    //
    // These define the order of the data types. This MUST match
    // the order of _DATA_TYPE_NAMES.
    //
    static final Class _DATA_TYPE_CLASSES[] = {
        Boolean.class,
        Byte.class,
        Character.class,
        Double.class,
        Float.class,
        Integer.class,
        Long.class,
        Object.class,
        Short.class,
        String.class,
        java.util.Date.class,
        java.sql.Date.class,
        java.sql.Time.class,
        java.sql.Timestamp.class,
        java.math.BigDecimal.class,
        java.math.BigInteger.class
    };

    //
    // Property names.
    //
    static final String _TABLE_NAME = "tableName";
    static final String _NAME = "name";
    static final String _DISPLAY_NAME = "displayName";
    static final String _WIDTH = "width";
    static final String _VISIBLE = "visible";
    static final String _DATA_TYPE = "dataType";
    static final String _ALLOWS_NULL = "nullAllowed";
    static final String _DEFAULT_VALUE = "defaultValue";

    //
    // Property display names resource bundle keys.
    //
    static final String _KEY_TABLE_NAME = "TABLENAME";
    static final String _KEY_NAME = "NAME";
    static final String _KEY_DISPLAY_NAME = "DISPLAYNAME";
    static final String _KEY_WIDTH = "WIDTH";
    static final String _KEY_VISIBLE = "VISIBLE";
    static final String _KEY_DATA_TYPE = "DATATYPE";
    static final String _KEY_ALLOWS_NULL = "NULLALLOWED";
    static final String _KEY_DEFAULT_VALUE = "DEFAULTVALUE";


    private PropertyChangeSupport _propertySupport;

    private boolean _dirty;
    private ColumnWrapper[] _wrapperColumns;
    private ColumnWrapperFactory _columnFactory;
    private PropertyTable _pTable;
    private TableScrollBox _scrollBox;

    ////////////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Creates an ColumnPropertyEditor with no initial set of columns.
     */
    public ColumnPropertyEditor() {
        this((Column[])null);
    }

    /**
     * Creates an ColumnPropertyEditor with a provided set of columns.
     */
    public ColumnPropertyEditor(Column[] columns) {
        super();
        setLayout(new BorderLayout());
        
        //
        // Create the PropertyTable.
        //
        _pTable = new PropertyTable();
        // Single selection keeps getSelectedRow meaningful for the data type editing.
        _pTable.getGrid().setGridSelection(new SingleSelection());
        //
        // Wrap the current PropertyTableCustomizer in a customizer
        // which handles the special cases for this PropertyTable.
        //
        _pTable.setCustomizer(new Wrap(_pTable.getCustomizer()));
        //
        // We want notification of move events and property table events
        //
        _pTable.addMoveListener(new Move());
        // Both sorting and row moves change the visual order, and both report it through
        // firePropertyChange.
        _pTable.addPropertyTableListener(new Sort());

        //
        // Disable row resizing.
        //
        _pTable.getRowHeader().setCanResizeItems(false);

        //
        // Wrap the PropertyTable in a TableScrollBox, which provides us
        // with scrollbars.
        //
        _scrollBox = new TableScrollBox(_pTable, 0, 0);
        add(BorderLayout.CENTER, _scrollBox);

        //
        // Wrap the given columns in ColumnWrapper instances and set the
        // wrappers into the PropertyTable.
        //
        setColumns(columns);
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // Public API
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Returns the preferred size, five pixels taller, as the maximum size.
     */
    public Dimension getMaximumSize() {
        Dimension size = getPreferredSize();
        size.height = size.height + 5;
        return size;
    }

    /**
     * Returns the underlying PropertyTable.
     */
    public PropertyTable getPropertyTable() {
        return _pTable;
    }

    /**
     * Returns the array of Columns which are used by this editor.
     * The order of the returned columns may have changed because of
     * sorting or column reordering.
     */
    public Column[] getColumns() {
        //
        // Get current mapping of properties (e.g. columns) displayed
        // in the PropertyTable.
        //
        Object obs[] = _pTable.getObjects();

        if (obs == null)
            return null;

        Column cols[] = new Column[obs.length];

        //
        // For each row, get the visible index.  If the row has moved,
        // its visible index will be different than the row index.
        // When putting the Column objects into the cols[] array, put
        // them into the proper slot, accounting for any reordering.
        //
        Grid g = _pTable.getGrid();
        for (int i = 0; i < cols.length; i++) {
            // This assumes the visible row indices are a permutation of 0..n-1. Each column lands
            // in its visible slot. For example, if row 0 was dragged below row 2,
            // getRowVisibleIndex(0) is 2.
            int index = g.getRowVisibleIndex(i);

            cols[index] = ((ColumnWrapper)obs[i]).getColumn();
        }

        return cols;
    }

    /**
     * Returns the array of ColumnWrappers that are used by this editor.
     * The order of the wrappers changes as sorting and reordering occurs.
     */
    public ColumnWrapper[] getColumnWrappers() {
        //
        // Get current mapping of properties (e.g. columnWrappers) displayed
        // in the PropertyTable.
        //
        Object obs[] = _pTable.getObjects();

        if (obs == null)
            return null;

        ColumnWrapper wraps[] = new ColumnWrapper[obs.length];

        //
        // For each row, get the visible index.  If the row has moved,
        // its visible index will be different than the row index.
        // When putting the wrappers into the wraps[] array, put
        // them into the proper slot, accounting for any reordering.
        //
        Grid g = _pTable.getGrid();
        for (int i = 0; i < wraps.length; i++) {
            // Same slotting as getColumns, so both methods return their results in the same visual
            // order.
            int index = g.getRowVisibleIndex(i);

            wraps[index] = (ColumnWrapper)obs[i];
        }

        return wraps;
    }

    /**
     * add a PropertyChangeListener to this bean. The supported event is
     * PROPERTY_VISUAL_ORDER_CHANGED.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Created on first add. Removing a listener before any add does nothing.
        if(_propertySupport == null) {
            _propertySupport = new PropertyChangeSupport(this);
        }
        _propertySupport.addPropertyChangeListener(listener);
    }

    /**
     * remove a PropertyChangeListener from this bean.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if(_propertySupport != null) {
            _propertySupport.removePropertyChangeListener(listener);
        }
    }

    /**
     * Sets the set of columns to be represented within the editor.
     */
    public void setColumns(Column[] columns) {
        //
        // Disable drawing while the PropertyTable is repopulated.
        //
        freezeRepaints();

        //
        // Set the array of ColumnWrapper instances into the PropertyTable.
        //
        if (columns == null) {
            // A null array clears the editor; getColumns and getColumnWrappers then follow
            // whatever the table returns for no objects.
            _wrapperColumns = null;
        } else {
            _createColumnWrappers(columns);
        }

        // Marks the new objects as needing column placement and focus. _updateUI clears the flag,
        // so it runs only once per setObjects.
        _dirty = true;
        _pTable.setObjects(_wrapperColumns);
        _updateUI();

        //
        // Re-enable PropertyTable drawing.
        //
        unfreezeRepaints();
    }

    /**
     * Overridden to forward focus requests into the property table.
     */
    public void requestFocus() {
        _pTable.requestFocus();
    }

    public void addNotify() {
        super.addNotify();
        _updateUI();
    }

    /**
     * Overridden to propogate the enabled state of the component onto its 
     * child components.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        _pTable.setEnabled(enabled);
        _scrollBox.setEnabled(enabled);
    }

    public ColumnWrapperFactory getColumnFactory() {
        // Create the default factory lazily
        if(_columnFactory == null) {
            _columnFactory = ColumnWrapperFactory.getColumnWrapperFactory();
        }
        return _columnFactory;
    }

    public void setColumnFactory(ColumnWrapperFactory factory) {
        _columnFactory = factory;

        // With no columns set there is nothing to rewrap; the factory is just stored.
        if ( _wrapperColumns != null) {
	    // The wrappers are rebuilt from getColumns(), which is in visible order. The order the
	    // user currently sees becomes the new row order.
	    _createColumnWrappers(getColumns());
            _dirty = true;
            _pTable.setObjects(_wrapperColumns);
            _updateUI();
	}
    }

    private class Sort extends PropertyTableAdapter {
        public void columnSorted(PropertyTableEvent ev) {
            ColumnPropertyEditor.this.firePropertyChange();
        }
    }

    private class Move extends TableMoveAdapter {
        public void rowMoved(TableEvent ev) {
            ColumnPropertyEditor.this.firePropertyChange();
        }
    }

    private class Wrap extends PropertyTableCustomizer {
        private PropertyTableCustomizer _toWrap;
        private Painter _dataTypePainter;
        private Painter _defaultValuePainter;
        private CellInputHandler _defaultValueInputHandler;
        private CellInputHandler _dataTypeInputHandler;

        Wrap(PropertyTableCustomizer wrap) {
            _toWrap = wrap;
        }

        private CellInputHandler _getDataTypeInputHandler() {
            if (_dataTypeInputHandler == null) {
                _dataTypeInputHandler = new DTH();
            }
            return _dataTypeInputHandler;
        }

        private Painter _getDataTypePainter() {
            if (_dataTypePainter == null) {
                _dataTypePainter = new DTP();
            }
            return _dataTypePainter;
        }

        private CellInputHandler _getDefaultValueInputHandler() {
            // Unlike the other accessors, this builds a new DVH on every call. Its per-row handler
            // cache therefore starts empty each time.
            _defaultValueInputHandler = new DVH();
            return _defaultValueInputHandler;
        }

        private Painter _getDefaultValuePainter() {
            if (_defaultValuePainter == null) {
                _defaultValuePainter = new DVP();
            }
            return _defaultValuePainter;
        }

        private String _getString(String key, Locale l) {
            // The bundle is looked up on every call for the given locale. A key missing from it
            // makes ResourceBundle throw MissingResourceException.
            return ResourceBundle.getBundle(DBUILookAndFeel.RESOURCE_BUNDLE, l).getString(key);
        }

        public boolean displayProperty(PropertyDescriptor pd) {
            String name = pd.getName();
            // The "column" property is never shown as a table column.
            if( "column".equals(name) ) {
                return false;
            }
            else if ( _DATA_TYPE.equals(name) ) {
                return true;
            }
            else {
                return _toWrap.displayProperty(pd);
            }
        }

        public CellInputHandler getCellInputHandler(PropertyDescriptor pd) {
            String name = pd.getName();
            // The special handlers apply only to writable properties. Read-only data type and
            // default value cells fall through to the wrapped customizer.
            if (pd.getWriteMethod() != null) {
                if (_DATA_TYPE.equals(name)) {
                    return _getDataTypeInputHandler();
                }
                else if (_DEFAULT_VALUE.equals(name)) {
                    return _getDefaultValueInputHandler();
                }
            }
            return _toWrap.getCellInputHandler(pd);
        }

        public int getColumnWidth(PropertyDescriptor pd,
                                  FontMetrics metrics,
                                  Locale locale) {
            int w = _toWrap.getColumnWidth(pd, metrics, locale);
            // The final width comes from this editor's own measurement of the cells and header.
            return ColumnPropertyEditor.this.getColumnWidth(pd, metrics, locale, w);
        }

        public Comparator getComparator(PropertyDescriptor pd) {
            return _toWrap.getComparator(pd);
        }

        public String getDisplayName(PropertyDescriptor pd, Locale l) {
            String name = pd.getName();
            String displayName;
            if (_TABLE_NAME.equals(name)) {
                displayName = _getString(_KEY_TABLE_NAME, l);
            }
            else if (_NAME.equals(name)) {
                displayName = _getString(_KEY_NAME, l);
            }
            else if (_DISPLAY_NAME.equals(name)) {
                displayName = _getString(_KEY_DISPLAY_NAME, l);
            }
            else if (_WIDTH.equals(name)) {
                displayName = _getString(_KEY_WIDTH, l);
            }
            else if (_VISIBLE.equals(name)) {
                displayName = _getString(_KEY_VISIBLE, l);
            }
            else if (_DATA_TYPE.equals(name)) {
                displayName = _getString(_KEY_DATA_TYPE, l);
            }
            else if (_ALLOWS_NULL.equals(name)) {
                displayName = _getString(_KEY_ALLOWS_NULL, l);
            }
            else if (_DEFAULT_VALUE.equals(name)) {
                displayName = _getString(_KEY_DEFAULT_VALUE, l);
            }
            else {
                displayName = _toWrap.getDisplayName(pd, l);
            }
            return displayName;
        }

        public Painter getPainter(PropertyDescriptor pd) {
            String name = pd.getName();
            if (_DATA_TYPE.equals(name)) {
                return _getDataTypePainter();
            }
            else if (_DEFAULT_VALUE.equals(name)) {
                return _getDefaultValuePainter();
            }
            else {
                return _toWrap.getPainter(pd);
            }
        }

        private class DTH extends ChoiceInputHandler {
            public DTH() {
                setItems(_DATA_TYPE_NAMES);
            }

            public Object commitEdit(Grid g, int col, int row) {
                // The choice editor returns the selected display name, which is mapped back to its
                // class below.
                Object o = super.commitEdit(g, col, row);
                for (int i = 0; i < _DATA_TYPE_NAMES.length; i++) {
                    // If the committed value matches no name, it is returned unchanged instead of
                    // a Class.
                    if (_DATA_TYPE_NAMES[i].equals(o)) {
                        o = _DATA_TYPE_CLASSES[i];
                        break;
                    }
                }
                return o;
            }

            public void startEdit(Grid g, int col, int row, Object o) {
                if (o != null) {
                    for (int i = 0; i < _DATA_TYPE_CLASSES.length; i++) {
                        // Classes are compared by identity. A value that is not one of the listed
                        // classes is passed to the choice editor as it is.
                        if (_DATA_TYPE_CLASSES[i] == o) {
                            o = _DATA_TYPE_NAMES[i];
                            break;
                        }
                    }
                }
                super.startEdit(g, col, row, o);
            }
        }

        private class DVH extends ProxyInputHandler {
            private Vector _handlers;
            private Vector _types;
            private CellInputHandler _currentHandler;

            DVH() {
                _handlers = new Vector(1);
                _types = new Vector(1);
            }

            public CellInputHandler getCellInputHandler(Grid g, int col, int row) {
                int rowCount = g.getRowCount();
                // The caches are kept one slot per row. Vector.setSize truncates extra entries or
                // pads with nulls when the row count changes.
                if (_handlers.size() != rowCount) {
                    _handlers.setSize(rowCount);
                    _types.setSize(rowCount);
                }

                //
                // Pick an input handler matching the data type of the
                // column wrapped by this row, recreating it when the type changes.
                //
                Class c = ((ColumnWrapper)ColumnPropertyEditor.this.getPropertyTable().getObjects()[row]).getColumn().getDataType();
                // A handler is reused only while the row's data type is unchanged. Changing the
                // type picks up a handler for the new class on the next edit.
                if (_handlers.elementAt(row) == null || !c.equals(_types.elementAt(row))) {
                    _handlers.setElementAt(_toWrap.getCellInputHandler(c), row);
                    _types.setElementAt(c, row);
                }

                return (CellInputHandler)_handlers.elementAt(row);
            }
        }

        // Paints the default value as text.
        private class DVP extends TextPainter {
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // Private API / Methods
    //
    ////////////////////////////////////////////////////////////////////////////

    //
    // firePropertyChange
    //
    void firePropertyChange() {
        // Nothing is fired until a listener has been added, because the support object is created
        // only then.
        if (_propertySupport != null) {
            // The old value is null, so PropertyChangeSupport never suppresses the event as
            // unchanged. The new value is getColumns(), which may be null.
            _propertySupport.firePropertyChange(PROPERTY_VISUAL_ORDER_CHANGED,
                                                null, getColumns());
        }
    }

    //
    // Discards any existing ColumnWrapper instances and replaces them
    // with instances which wrap the entries in the provided set of columns.
    //
    private void _createColumnWrappers(Column[] columns) {
        //
        // Discard any existing ColumnWrapper instances.
        //
        int size = (columns == null) ? 0 : columns.length;
        // An empty array is treated like null: no wrapper array is kept.
        _wrapperColumns = (size == 0) ? null : new ColumnWrapper[size];

        //
        // Create a cell wrapper around each given column.
        //
        ColumnWrapperFactory factory = getColumnFactory();
        for (int i = 0; i < size; i++) {
            _wrapperColumns[i] = factory.createColumnWrapper(columns[i]);
        }
    }

    //
    // This method is called after the objects have been set into the
    // underlying PropertyTable.  This may cause the visible index of
    // the properties to be out of sync with the actual indices at which
    // the properties lie.
    //
    private void _updateUI() {
        // addNotify also calls this. The flag makes later calls do nothing until the columns are
        // set again.
        if(!_dirty) {
            return;
        }
        _dirty = false;

        //
        // Freeze the LWComponent so that we avoid extraneous layout requests.
        //
        freezeRepaints();

        //
        // Read the columns from the PropertyTable and reposition them
        // according to their intended visible index.
        //
        Grid grid = _pTable.getGrid();
        int columnCount = grid.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            //
            // Get the property and see if it's one of the expected
            // properties.  If so, move it to the proper position.
            //
            PropertyDescriptor pd = _pTable.getPropertyAt(i);
            String propName = pd.getName();
            // The five known properties are pinned to visible positions 0 to 4 in this order. All
            // other properties keep the remaining positions.
            if (_TABLE_NAME.equals(propName)) {
                _pTable.setColumnVisibleIndex(i, 0);
            }
            else if (_NAME.equals(propName)) {
                _pTable.setColumnVisibleIndex(i, 1);
            }
            else if (_DISPLAY_NAME.equals(propName)) {
                _pTable.setColumnVisibleIndex(i, 2);
            }
            else if (_WIDTH.equals(propName)) {
                _pTable.setColumnVisibleIndex(i, 3);
            }
            else if (_VISIBLE.equals(propName)) {
                _pTable.setColumnVisibleIndex(i, 4);
            }
        }

        //
        // Set the initial focus.
        //
        int col = grid.getNextVisibleColumn(-1);
        int row = grid.getNextVisibleRow(-1);
        grid.requestFocus(col, row, null);

        //
        // Allow the LWComponent to update itself.
        //
        unfreezeRepaints();
    }

    //
    // Returns the ideal size at which a column should be sized.
    // 
    int getColumnWidth(PropertyDescriptor pd,
                       FontMetrics metrics,
                       Locale locale,
                       int w) {
        int index = _pTable.getPropertyIndex(pd);

        //
        // Get the column painter and paint context.
        //
        int mw = 0;
        Grid grid = _pTable.getGrid();
        Painter painter = grid.getColumnPainter(index);

        //
        // Find the preferred size of the painter for every item in the column.
        // mw becomes the maximum preferred width of the column.
        //
        AppearanceManager appearanceManager = grid.getAppearanceManager();
        int rc = grid.getRowCount();
        // Each cell's width is the painter's preferred width plus the border painter insets, if
        // any, plus the appearance insets. For example, 50 + 2 + 2 + 1 + 1 gives 56.
        for (int i = 0; i < rc; i++) {
            PaintContext pc = grid.getCellPaintContext(index, i);
            Dimension size = painter.getPreferredSize(pc);
            int pw = 0;
            Appearance ap = appearanceManager.getCellPaintingAppearance(index, i);
            BorderPainter bp = ap.getBorderPainter();
            // Cells may have no border painter. The appearance insets are always added.
            if (bp != null) {
                ImmInsets insets = bp.getInsets(pc);
                pw += (insets.left + insets.right);
            }
            ImmInsets insets = ap.getInsets();
            pw += (insets.left + insets.right);
            size.width += pw;
            if (size.width > mw) {
                mw = size.width;
            }
        }

        //
        // Repeat the above procedure for the header.
        //
        Header header = _pTable.getColumnHeader();
        PaintContext hpc = header.getItemPaintContext(index);
        ImmInsets hinsets = header.getItemAppearance(index).getInsets();
        int hw = hinsets.left + hinsets.right;
        hinsets = header.getHeaderItemBorderPainter().getInsets(hpc);
        hw += (hinsets.left + hinsets.right);
        hw += header.getPainter(index).getPreferredSize(hpc).width;
        // The header is measured the same way, and the wider of header and cells wins. For
        // example, a header of 40 + 3 + 3 + 1 + 1 = 48 against cells of 56 gives 56, and the
        // method returns 60.
        mw = (hw > mw) ? hw : mw;

        //
        // Pad the width by 4 pixels.
        //
        return mw + 4;
    }

    private class DTP extends OptionButtonPainter implements PropertyChangeListener {
        public DTP() {
            //
            // Use the data type names as the choices.
            //
            setItems(_DATA_TYPE_NAMES);
            Grid g = _pTable.getGrid();
            // The painter listens to the grid for as long as the grid holds it. It is built
            // lazily, once per Wrap.
            g.addPropertyChangeListener(this);
        }

        //
        // Keeps the stub paint context in sync with the cell being
        // painted before painting it.
        //
        public void paint(PaintContext context) {
            //
            // Get the stub paint context for this painter.
            //
            PaintContext spc  =
                ((ProxyPaintContext)context).getStubPaintContext(_getClass(), _getProperty());

            //
            // If the PaintContext contents have changed, update them.
            //
            if (!spc.getItem().equals(context.getItem())) {
                spc.setItem(context.getItem());
                spc.setRow(context.getRow());
                spc.setColumn(context.getColumn());
            }

            super.paint(context);
        }

        public void propertyChange(PropertyChangeEvent ev) {
            String name = ev.getPropertyName();
            if (SpreadTable.PROPERTY_SELECTED_ROW.equals(name)) {
                //
                // The selected row has changed; begin editing it.
                //
                _beginEditSelection();
            }
        }

        private void _beginEditSelection() {
            Grid grid = _pTable.getGrid();
            // A selection change during an edit must not restart editing.
            if (grid.isEditingCell()) {
                return;
            }

            //
            // Grab the current selection.
            //
            int srow = grid.getSelectedRow();

            //
            // Make sure the Grid still has focus.  If not, do not enter
            // a table edit.
            //
            if (!grid.hasFocus()) {
                return;
            }

            //
            // Ask the Grid to enter a cell edit.
            //
            int column = grid.getNextVisibleColumn(-1);
            // The scan stops at the first visible column whose property type is Class, the data
            // type column this painter serves. If no column matches, no edit is started.
            while (column != -1 &&
                   getPropertyTable().getPropertyAt(column).getPropertyType() != Class.class) {
                column = grid.getNextVisibleColumn(column);
            }

            boolean success = false;
            if (column != -1) {
                success = grid.beginCellEdit(column, srow, null, null);
                // If the edit cannot start, the selection moves to the next visible row. This
                // listener is registered on the grid, so if the grid reports that change, the
                // attempt repeats one row further down. It stops at the last row, where
                // getNextVisibleRow gives -1.
                if (!success) {
                    int i = grid.getNextVisibleRow(srow);
                    if (i > -1) {
                        grid.setSelectedRow(i);
                    }
                }
            }
        }
    }

}
