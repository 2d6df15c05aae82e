/*
 * Shows an array of beans in a SpreadTable, one row per object and one column per displayed
 * property. setObjects introspects the first object's class, asks the customizer which properties
 * to show, and sets labels, painters, input handlers and then widths. The grid keeps no copy of
 * the values: each cell is read and written through the property's getter and setter on the live
 * object. A header click sorts the caller's array in place by that column's values and tells the
 * registered listeners.
 */
package oracle.bali.dbUI.propertyTable;

import java.awt.FontMetrics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import oracle.bali.dbUI.columnPropertyEditor.ProxyPaintContext;
import oracle.bali.share.sort.Comparator;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.painter.AbstractWrappingPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.table.SpreadTable;

/**
 * A SpreadTable showing beans: a row per object, a column per property the customizer displays.
 */
public class PropertyTable extends SpreadTable {
    /**
     * The caller's own array is kept. Sorting reorders it in place, which the caller sees.
     */
    private Object[] _objects;
    /**
     * Indexed by grid column. It is empty until setObjects finds properties.
     */
    private PropertyDescriptor[] _properties = new PropertyDescriptor[0];
    /**
     * Read by setObjects and _sort. Replacing it does not rebuild the columns until setObjects is
     * called again.
     */
    private PropertyTableCustomizer _customizer = new PropertyTableCustomizer();
    private Vector _listeners = new Vector();

    public PropertyTable() {
        getColumnHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // getItemAt returns -1 when the click is not on a column label, and such clicks
                // are ignored.
                int column = getColumnHeader().getItemAt(e.getX(), e.getY());
                if (column != -1) {
                    _sort(column);
                }
            }
        });
    }

    protected Grid createGrid() {
        return new Grid() {
            public Object getCellData(int column, int row) {
                // Each value is fetched from the bean at read time, so the cell shows the bean's
                // current state.
                return _getValue(_properties[column], _objects[row]);
            }

            public void setCellData(int column, int row, Object data) {
                try {
                    // A setter failure is rethrown as the unchecked IllegalArgumentException.
                    _properties[column].getWriteMethod().invoke(_objects[row], data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(e);
                }
                repaint();
            }
        };
    }

    public void setObjects(Object[] objects) {
        _objects = objects;
        // The properties are reset first, so a null or empty array ends with zero columns. A null
        // array also gets zero rows.
        _properties = new PropertyDescriptor[0];
        if (objects != null && objects.length > 0) {
            try {
                // Properties come only from the first object's class, and every row is read
                // through those Method objects, so all the objects are expected to share that
                // class.
                _properties = Arrays.stream(Introspector.getBeanInfo(objects[0].getClass()).getPropertyDescriptors())
                    .filter(_customizer::displayProperty).toArray(PropertyDescriptor[]::new);
            } catch (IntrospectionException e) {
                throw new IllegalArgumentException(e);
            }
        }
        Grid grid = getGrid();
        grid.setColumnCount(_properties.length);
        grid.setRowCount((objects == null) ? 0 : objects.length);
        Header header = getColumnHeader();
        Locale locale = Locale.getDefault();
        for (int i = 0; i < _properties.length; i++) {
            header.setItemLabel(i, _customizer.getDisplayName(_properties[i], locale));
            // Painters are handed the cell's context as a ProxyPaintContext.
            grid.setColumnPainter(i, new AbstractWrappingPainter(_customizer.getPainter(_properties[i])) {
                public void paint(PaintContext context) {
                    super.paint(new ProxyPaintContext(context));
                }
            });
            // A null handler comes from the default customizer when the property has no setter.
            grid.setColumnCellInputHandler(i, _customizer.getCellInputHandler(_properties[i]));
        }
        // Widths come last: a customizer may measure the painted cells.
        FontMetrics metrics = grid.getFontMetrics(grid.getFont());
        for (int i = 0; i < _properties.length; i++) {
            grid.setColumnWidth(i, _customizer.getColumnWidth(_properties[i], metrics, locale));
        }
    }

    public Object[] getObjects() {
        return _objects;
    }

    public PropertyDescriptor getPropertyAt(int column) {
        return _properties[column];
    }

    /**
     * Matching uses equals. The result is -1 when the property is not shown.
     */
    public int getPropertyIndex(PropertyDescriptor pd) {
        return Arrays.asList(_properties).indexOf(pd);
    }

    public PropertyTableCustomizer getCustomizer() {
        return _customizer;
    }

    public void setCustomizer(PropertyTableCustomizer customizer) {
        _customizer = customizer;
    }

    /**
     * Listeners are called in the order they were added, after each sort.
     */
    public void addPropertyTableListener(PropertyTableListener listener) {
        _listeners.addElement(listener);
    }

    // Clicking a column header sorts the rows by its property.
    private void _sort(int column) {
        PropertyDescriptor pd = _properties[column];
        Comparator comparator = _customizer.getComparator(pd);
        // The comparator sees property values, not beans. Arrays.sort on objects is stable, so
        // rows with equal values keep their order. For example, names EMPNO, ENAME and DNAME sort
        // to DNAME, EMPNO, ENAME.
        Arrays.sort(_objects, (o1, o2) -> comparator.compare(_getValue(pd, o1), _getValue(pd, o2)));
        getGrid().setRowCount(_objects.length);
        getRowHeader().repaint();
        PropertyTableEvent ev = new PropertyTableEvent(this, column);
        for (Object listener : _listeners) {
            ((PropertyTableListener)listener).columnSorted(ev);
        }
    }

    /**
     * Getter failures are rethrown as IllegalStateException. The method is static so the grid and
     * the sort lambda can share it.
     */
    private static Object _getValue(PropertyDescriptor pd, Object object) {
        try {
            return pd.getReadMethod().invoke(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
