/*
 * Checks the shared look and feel through its public calls: a single instance and task scheduler,
 * painters judged by single pixels painted into a small image, a popup menu that opens only after
 * queued events run, a wait cursor spread across a window, and image filtering. JUnit 4 builds a
 * new test object for each test, so the fields start fresh every time.
 */
package oracle.bali.dbUI.laf;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.image.*;
import javax.swing.*;

import oracle.bali.dbUI.Ui;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import org.junit.Test;

public class DBUILookAndFeelTest {
    DBUILookAndFeel laf = DBUILookAndFeel.getLookAndFeel();
    LWComponent c = new LWComponent();
    /**
     * Type 1 is TYPE_INT_RGB, so pixels carry no alpha. The image is never cleared, so each paint
     * lands over the ones before it.
     */
    BufferedImage image = new BufferedImage(20, 20, 1);

    /**
     * Paints item over the whole 20 by 20 image as if for component c. It returns the pixel at (x,
     * y) with its top byte masked off, so the result compares directly with plain 0xRRGGBB values.
     */
    int paint(Painter p, Object item, int x, int y) {
        p.paint(new PaintContext(c, image.getGraphics(), new Rectangle(20, 20), item));
        return image.getRGB(x, y) & 0xffffff;
    }

    @Test public void sharesOneInstanceAndScheduler() {
        assertSame(laf, DBUILookAndFeel.getLookAndFeel());
        assertSame(DBUILookAndFeel.getTaskScheduler(), DBUILookAndFeel.getTaskScheduler());
    }

    @Test public void paintersPaintAndReportInsets() {
        int control = UIManager.getColor("control").getRGB() & 0xffffff;
        c.setBackground(Color.yellow);
        assertEquals(0xffff00, paint(laf.getBackgroundPainter(c), null, 10, 10));
        c.setEnabled(false);
        // Once c is disabled, the background painter must use the control color instead of c's
        // yellow.
        assertEquals(control, paint(laf.getBackgroundPainter(c), null, 10, 10));
        // The check is painted over the disabled background: the corner (1, 1) must still read
        // control, and (8, 12) must be black.
        assertEquals(control, paint(laf.getCheckPainter(c), true, 1, 1));
        assertEquals(0, paint(laf.getCheckPainter(c), true, 8, 12));
        assertEquals(0, paint(laf.getFocusPainter(c), null, 0, 0));
        assertEquals(1, laf.getFocusPainter(c).getInsets(null).left);
        // The top-left pixel must be numerically greater than the bottom-right one. With packed
        // RGB ints the red byte weighs most in that comparison.
        int light = paint(laf.getRaisedBorderPainter(c), null, 0, 0);
        assertTrue(light > paint(laf.getRaisedBorderPainter(c), null, 19, 19));
        assertEquals(2, laf.getRaisedBorderPainter(c).getInsets(null).bottom);
    }

    @Test public void popupMenuOpensLaterAtThePoint() throws Exception {
        Frame frame = Ui.show(c);
        LWPopupMenu menu = new LWPopupMenu();
        menu.add("item");
        // The menu must not show at once. Only after Ui.idle does it appear, with its top-left at
        // c's screen origin plus (10, 20).
        laf.popupMenu(c, menu, 10, 20);
        assertFalse(menu.isVisible());
        Ui.idle();
        assertEquals(new Point(c.getLocationOnScreen().x + 10, c.getLocationOnScreen().y + 20), menu.getLocationOnScreen());
        frame.dispose();
    }

    @Test public void setCursorCoversTheWholeWindow() throws Exception {
        LWComponent inner = new LWComponent(), alone = new LWComponent();
        c.add(inner);
        Frame frame = Ui.show(c);
        // Anding the frame's and c's cursor types checks in one assertion that the child's wait
        // cursor reached them.
        laf.setCursor(inner, true);
        assertEquals(Cursor.WAIT_CURSOR, frame.getCursor().getType() & c.getCursor().getType());
        laf.setCursor(c, false);
        assertEquals(Cursor.DEFAULT_CURSOR, inner.getCursor().getType());
        frame.dispose();
        // A component that was never added to a window keeps the default cursor.
        laf.setCursor(alone, true);
        assertEquals(Cursor.DEFAULT_CURSOR, alone.getCursor().getType());
    }

    @Test public void filtersImages() {
        Image blue = DBUILookAndFeel.createFilteredImage(image, new RGBImageFilter() {
            public int filterRGB(int x, int y, int rgb) { return 0xff0000ff; }
        });
        // ImageIcon waits for the filtered image to load, so drawImage paints it at once and pixel
        // (0, 0) can be read right after.
        image.getGraphics().drawImage(new ImageIcon(blue).getImage(), 0, 0, null);
        assertEquals(0x0000ff, image.getRGB(0, 0) & 0xffffff);
    }
}
