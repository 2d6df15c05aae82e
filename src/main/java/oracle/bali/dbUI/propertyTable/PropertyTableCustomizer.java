/*
 * Answers each of a PropertyTable's questions about a property: whether to show it, its label,
 * painter, input handler, width and sort order. Boolean properties get check painters and
 * handlers. Everything else is edited as text, which is converted to the property's type when the
 * edit is committed. Methods take the PropertyDescriptor, so a subclass can decide per property.
 */
package oracle.bali.dbUI.propertyTable;

import java.awt.FontMetrics;
import java.beans.PropertyDescriptor;
import java.lang.invoke.MethodType;
import java.util.Locale;

import oracle.bali.share.sort.Comparator;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.CheckInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextInputHandler;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TextPainter;

/**
 * Decides which properties a PropertyTable shows and how. Booleans show as checks, the rest as text.
 */
public class PropertyTableCustomizer {
    // Values of one Comparable class compare as such, any others by their text.
    private static final Comparator _sComparator = (o1, o2) ->
        (o1 instanceof Comparable && o2 != null && o1.getClass() == o2.getClass())
            ? ((Comparable)o1).compareTo(o2) : String.valueOf(o1).compareTo(String.valueOf(o2));

    public boolean displayProperty(PropertyDescriptor pd) {
        // Properties without a getter are hidden, and so is getClass's "class" property.
        return pd.getReadMethod() != null && !"class".equals(pd.getName());
    }

    public String getDisplayName(PropertyDescriptor pd, Locale l) {
        return pd.getDisplayName();
    }

    public Painter getPainter(PropertyDescriptor pd) {
        return _isBoolean(pd.getPropertyType()) ? CheckPainter.getPainter() : TextPainter.getPainter();
    }

    public CellInputHandler getCellInputHandler(PropertyDescriptor pd) {
        // Properties without a setter get a null handler.
        return (pd.getWriteMethod() == null) ? null : getCellInputHandler(pd.getPropertyType());
    }

    public CellInputHandler getCellInputHandler(final Class type) {
        if (_isBoolean(type)) {
            return new CheckInputHandler();
        }
        return new TextInputHandler() {
            public Object commitEdit(Grid g, int col, int row) {
                // The committed text is converted to the property's type, which the anonymous
                // class captures.
                return _convert((String)super.commitEdit(g, col, row), type);
            }
        };
    }

    public int getColumnWidth(PropertyDescriptor pd, FontMetrics metrics, Locale locale) {
        // For example, a label 60 pixels wide gives a column 76 pixels wide.
        return metrics.stringWidth(getDisplayName(pd, locale)) + 16;
    }

    public Comparator getComparator(PropertyDescriptor pd) {
        return _sComparator;
    }

    private static boolean _isBoolean(Class type) {
        return type == Boolean.class || type == boolean.class;
    }

    // Text that does not convert throws IllegalArgumentException, which drops the edit.
    private static Object _convert(String text, Class type) {
        if (type.isPrimitive()) {
            // The primitive type is mapped to its wrapper, for example int to Integer, so that a
            // String constructor or valueOf(String) can be found.
            type = MethodType.methodType(type).wrap().returnType();
        }
        // String-typed properties get the text unchanged, and so do Object-typed ones. An Object
        // default value therefore stays a String.
        if (type.isInstance(text)) {
            return text;
        }
        // Character has neither a String constructor nor valueOf(String), so one-character text is
        // handled here. Longer text falls through and fails.
        if (type == Character.class && text.length() == 1) {
            return Character.valueOf(text.charAt(0));
        }
        try {
            try {
                // A String constructor is tried first, then a static valueOf(String), as enums
                // have. A parse error inside either one, for example Integer("wide"), arrives
                // wrapped as a ReflectiveOperationException, and so does a missing valueOf. Both
                // are rethrown below.
                return type.getConstructor(String.class).newInstance(text);
            } catch (NoSuchMethodException e) {
                return type.getMethod("valueOf", String.class).invoke(null, text);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(text, e);
        }
    }
}
