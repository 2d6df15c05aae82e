// Stand-in for the UI toolkit's lightweight popup menu.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import javax.swing.JPopupMenu;

public class LWPopupMenu extends JPopupMenu {
    public void popup(Component source, int x, int y) {
        show(source, x, y);
    }
}
