// Stand-in for the UI toolkit's proxy input handler: passes everything on to the handler it picks.
package oracle.ewt.grid;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public abstract class ProxyInputHandler implements CellInputHandler {
    public abstract CellInputHandler getCellInputHandler(Grid grid, int column, int row);

    public boolean isEditable(Grid g, int c, int r) { return getCellInputHandler(g, c, r).isEditable(g, c, r); }
    public void startEdit(Grid g, int c, int r, Object value) { getCellInputHandler(g, c, r).startEdit(g, c, r, value); }
    public Object commitEdit(Grid g, int c, int r) { return getCellInputHandler(g, c, r).commitEdit(g, c, r); }
    public void keyPressed(KeyEvent e, Grid g, int c, int r) { getCellInputHandler(g, c, r).keyPressed(e, g, c, r); }
    public void keyReleased(KeyEvent e, Grid g, int c, int r) { getCellInputHandler(g, c, r).keyReleased(e, g, c, r); }
    public void mousePressed(MouseEvent e, Grid g, int c, int r) { getCellInputHandler(g, c, r).mousePressed(e, g, c, r); }
    public void mouseReleased(MouseEvent e, Grid g, int c, int r) { getCellInputHandler(g, c, r).mouseReleased(e, g, c, r); }
    public void mouseDragged(MouseEvent e, Grid g, int c, int r) { getCellInputHandler(g, c, r).mouseDragged(e, g, c, r); }
}
