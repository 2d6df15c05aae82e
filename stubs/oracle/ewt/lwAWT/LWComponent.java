// Stand-in for the UI toolkit's lightweight component: a container whose repaints can be frozen.
package oracle.ewt.lwAWT;

import java.awt.Container;

public class LWComponent extends Container {
    private int _frozen;

    public void freezeRepaints() {
        _frozen++;
    }

    public void unfreezeRepaints() {
        if (--_frozen == 0) {
            repaint();
        }
    }

    public void repaint(long tm, int x, int y, int width, int height) {
        if (_frozen == 0) {
            super.repaint(tm, x, y, width, height);
        }
    }
}
