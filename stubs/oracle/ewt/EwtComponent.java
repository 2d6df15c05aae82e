// Stand-in for the UI toolkit's component with a scrollable canvas.
package oracle.ewt;

import java.awt.Point;
import oracle.ewt.lwAWT.LWComponent;

public class EwtComponent extends LWComponent {
    private Point _origin = new Point();

    // (0,-40) when scrolled 40 down.
    public Point getCanvasOrigin() {
        return new Point(_origin);
    }

    public void setCanvasOrigin(Point origin) {
        _origin = new Point(origin);
        repaint();
    }
}
