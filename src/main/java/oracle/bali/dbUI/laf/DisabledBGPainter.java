package oracle.bali.dbUI.laf;

import java.awt.Color;

import oracle.ewt.painter.ColorChange;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/**
 * Paints the wrapped background painter in the disabled ("control") colour while the component
 * is disabled, and in its own background otherwise.
 */
public class DisabledBGPainter extends ColorChange {
	public DisabledBGPainter(Painter wrapped) {
		super(wrapped);
	}

	@Override
	protected Color getColor(PaintContext p) {
		return p.getComponent().isEnabled() ? p.getBackground() : p.getPaintUIDefaults().getColor("control");
	}
}
