/*
 * Provides one shared look-and-feel object for the database UI, which hands out cached painters
 * for check cells, disabled backgrounds, focus borders and raised borders. Painters and the task
 * scheduler are created lazily on first request and then kept in static fields, so every caller
 * gets the same instances. Popup menus are not shown directly but are queued as a task on the
 * shared scheduler. Busy cursors are applied to a whole window by walking every nested container.
 */
package oracle.bali.dbUI.laf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;

import oracle.ewt.grid.CheckPainter;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.painter.AbstractWrappingPainter;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.ColorChange;
import oracle.ewt.painter.FilledRectPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.PainterStacker;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.ewt.util.WindowUtils;

public class DBUILookAndFeel {
	public static final String RESOURCE_BUNDLE = "oracle.bali.dbUI.resource.DBUIBundle";

	private static DBUILookAndFeel _sLookAndFeel;

	private static TaskScheduler _sScheduler;

	/**
	 * Built on first request and then shared by every component, so the component argument of the
	 * painter getters does not change which painter is returned.
	 */
	private static Painter _sCheckPainter,
			_sDisabledBackgroundPainter;

	private DBUILookAndFeel() {
	}

	/**
	 * Sets the cursor on c and then recurses into each child, so a window and everything nested
	 * inside it show the same cursor.
	 */
	private void _setCursor(Cursor cursor, Component c) {
		c.setCursor(cursor);

		if ( c instanceof Container ) {
			Component[] components = ((Container)c).getComponents();

			for ( int i = 0;
					i < components.length;
					++i ) {
				_setCursor(cursor, components[ i ]);
			}
		}
	}

	public static Image createFilteredImage(Image image, ImageFilter filter) {
		FilteredImageSource source = new FilteredImageSource(image.getSource(), filter);
		return Toolkit.getDefaultToolkit().createImage(source);
	}

	public Painter getBackgroundPainter(LWComponent c) {
		if ( _sDisabledBackgroundPainter == null ) {
			_sDisabledBackgroundPainter = new DisabledBGPainter(FilledRectPainter.getPainter());
		}

		return _sDisabledBackgroundPainter;
	}

	public Painter getCheckPainter(LWComponent c) {
		if ( _sCheckPainter == null ) {
			// Layers a fill in the UI defaults' control color under the check painter, then adds a
			// transparent wrapper around the check painter. Because the result is cached
			// statically, its Fill and Wrap keep a reference to whichever instance first asked for
			// it.
			_sCheckPainter = new PainterStacker(new PainterStacker(new Fill(this, FilledRectPainter.getPainter()), CheckPainter.getPainter()), new Wrap(this, CheckPainter.getPainter()));
		}

		return _sCheckPainter;
	}

	public BorderPainter getFocusPainter(LWComponent c) {
		return FocusPainter.getPainter();
	}

	public static DBUILookAndFeel getLookAndFeel() {
		if ( _sLookAndFeel == null ) {
			_sLookAndFeel = new DBUILookAndFeel();
		}

		return _sLookAndFeel;
	}

	public BorderPainter getRaisedBorderPainter(LWComponent c) {
		return RaisedBorderPainter.getPainter();
	}

	public static TaskScheduler getTaskScheduler() {
		if ( _sScheduler == null ) {
			_sScheduler = new TaskScheduler();
		}

		return _sScheduler;
	}

	public void popupMenu(Component source, LWPopupMenu menu, int x, int y) {
		// Queues the popup with zero delay, so the menu opens when the scheduler runs the task
		// rather than inside this call.
		getTaskScheduler().schedule(new Menu(source, menu, x, y), 0);
	}

	public void setCursor(Component c, boolean busy) {
		// Does nothing when c has no enclosing window; otherwise every component in that window
		// gets the wait cursor or the default cursor.
		Cursor cursor = busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor();
		Window window = WindowUtils.getWindow(c);

		if ( window != null ) {
			_setCursor(cursor, window);
		}
	}

	static class Wrap extends AbstractWrappingPainter {
		private final DBUILookAndFeel lookAndFeel;

		public Wrap(DBUILookAndFeel lookAndFeel, Painter wrapped) {
			super(wrapped);

			this.lookAndFeel = lookAndFeel;
		}

		@Override
		public boolean isTransparent(PaintContext p) {
			return true;
		}
	}

	static class Fill extends ColorChange {
		private final DBUILookAndFeel lookAndFeel;

		public Fill(DBUILookAndFeel lookAndFeel, Painter wrapped) {
			super(wrapped);

			this.lookAndFeel = lookAndFeel;
		}

		@Override
		protected Color getColor(PaintContext p) {
			return p.getPaintUIDefaults().getColor("control");
		}
	}

	class Menu implements Task {
		private Component _component;

		private LWPopupMenu _menu;

		private int _x, _y;

		public Menu(Component component, LWPopupMenu menu, int x, int y) {
			_component = component;
			_menu = menu;
			_x = x;
			_y = y;
		}

		@Override
		public void runTask(TaskEvent e) {
			_menu.popup(_component, _x, _y);
		}
	}
}
