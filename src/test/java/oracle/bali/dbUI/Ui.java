/*
 * Test helpers for AWT. show puts a component in a 700 by 400 frame and waits. idle sleeps 300 ms
 * and then waits for the AWT event queue to empty. mouse builds a button-1 MouseEvent and
 * dispatches it straight to the component, without moving the real pointer.
 */
package oracle.bali.dbUI;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.MouseEvent;

/** Shows components in a window and sends them a user's events. */
public class Ui {
    public static Frame show(Component c) throws Exception {
        Frame frame = new Frame();
        frame.add(c);
        frame.setBounds(0, 0, 700, 400);
        frame.setVisible(true);
        idle();
        return frame;
    }

    public static void idle() throws Exception {
        Thread.sleep(300);
        // Robot needs a graphical environment, so these helpers fail when the environment is
        // headless.
        new Robot().waitForIdle();
    }

    public static void mouse(Component c, int id, int x, int y, int clicks, boolean popup) {
        c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, clicks, popup, MouseEvent.BUTTON1));
    }
}
