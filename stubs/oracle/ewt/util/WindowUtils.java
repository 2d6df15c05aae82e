// Stand-in for the UI toolkit's window helpers.
package oracle.ewt.util;

import java.awt.Component;
import java.awt.Window;
import javax.swing.SwingUtilities;

public class WindowUtils {
    public static Window getWindow(Component c) {
        return (c instanceof Window) ? (Window)c : SwingUtilities.getWindowAncestor(c);
    }
}
