/*
 * Draws a one-pixel dotted rectangle in the foreground colour along the outer edge of the bounds.
 * It reports a one-pixel inset on each side. One stateless instance is shared through getPainter.
 */
package oracle.bali.dbUI.laf;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.util.ImmInsets;

/**
 * Paints a dotted focus rectangle along the edges of the bounds.
 */
public class FocusPainter implements BorderPainter {
	private static final BorderPainter _sPainter = new FocusPainter();

	public static BorderPainter getPainter() {
		return _sPainter;
	}

	@Override
	public void paint(PaintContext p) {
		// Drawing happens on a copy of the Graphics, so the dashed stroke does not stay on the
		// caller's Graphics. The copy is disposed after use.
		Graphics2D g = (Graphics2D)p.getGraphics().create();
		Rectangle r = p.getBounds();

		g.setColor(p.getForeground());
		// The dash array {1, 1} draws one pixel on, then one pixel off.
		g.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] { 1, 1 }, 0));
		// drawRect covers width + 1 pixels, so the width and height are reduced by 1 to stay
		// inside the bounds.
		g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
		g.dispose();
	}

	@Override
	public ImmInsets getInsets(PaintContext p) {
		return new ImmInsets(1, 1, 1, 1);
	}

	@Override
	public Dimension getPreferredSize(PaintContext p) {
		// This equals the insets on both sides: 1 + 1 each way.
		return new Dimension(2, 2);
	}

	@Override
	public boolean isTransparent(PaintContext p) {
		return true;
	}
}
