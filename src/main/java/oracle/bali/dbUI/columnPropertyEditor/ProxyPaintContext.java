package oracle.bali.dbUI.columnPropertyEditor;

import java.util.Hashtable;

import oracle.ewt.painter.PaintContext;

/**
 * Stands for a cell's paint context and keeps one stub context per (class, property) key, each
 * created as a copy of the cell's context.
 */
public class ProxyPaintContext extends PaintContext {
    private Hashtable _stubs = new Hashtable();

    public ProxyPaintContext(PaintContext context) {
        super(context);
    }

    public PaintContext getStubPaintContext(Class c, String property) {
        String key = c.getName() + "." + property;
        PaintContext stub = (PaintContext)_stubs.get(key);
        if (stub == null) {
            stub = new PaintContext(this);
            _stubs.put(key, stub);
        }
        return stub;
    }
}
