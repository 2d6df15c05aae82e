// Stand-in for the UI toolkit's colour change: the wrapped painter fills with getColor's colour.
package oracle.ewt.painter;

import java.awt.Color;

public abstract class ColorChange extends AbstractWrappingPainter {
    protected ColorChange(Painter wrapped) {
        super(wrapped);
    }

    protected abstract Color getColor(PaintContext context);

    public void paint(PaintContext context) {
        Color old = context.getBackground();
        context.setBackground(getColor(context));
        super.paint(context);
        context.setBackground(old);
    }
}
