/*
 * Draws a two-pixel raised 3-D frame from the look and feel's "control" colour. draw3DRect
 * lightens that colour for the top and left and darkens it for the bottom and right. One stateless
 * instance is shared through getPainter.
 */
package oracle.bali.dbUI.laf;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.util.ImmInsets;

/**
 * Paints a raised 3-D border two pixels wide: light on the top and left, dark on the bottom and right.
 */
public class RaisedBorderPainter implements BorderPainter {
	private static final BorderPainter _sPainter = new RaisedBorderPainter();

	public static BorderPainter getPainter() {
		return _sPainter;
	}

	@Override
	public void paint(PaintContext p) {
		Graphics g = p.getGraphics();
		Rectangle r = p.getBounds();

		g.setColor(p.getPaintUIDefaults().getColor("control"));
		g.draw3DRect(r.x, r.y, r.width - 1, r.height - 1, true);
		// The inner rectangle is one pixel in on every side, so its width and height shrink by 2
		// more than the outer one's.
		g.draw3DRect(r.x + 1, r.y + 1, r.width - 3, r.height - 3, true);
	}

	@Override
	public ImmInsets getInsets(PaintContext p) {
		return new ImmInsets(2, 2, 2, 2);
	}

	@Override
	public Dimension getPreferredSize(PaintContext p) {
		// This equals the two-pixel insets on both sides.
		return new Dimension(4, 4);
	}

	@Override
	public boolean isTransparent(PaintContext p) {
		return true;
	}
}
