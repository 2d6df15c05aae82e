/*
 * Takes over mouse and key input for column 1 of a table component's grid in the view builder, so
 * that dragging from a row draws a join link. A single press starts link creation at that row's
 * link port, drags continue it and the release finishes it. A scroll listener is attached only
 * while the drag is live, so the builder repaints when the grid scrolls. Double-clicks toggle the
 * row's column in the selection, and popup triggers or Shift+F10 open the column's popup menu. All
 * positions are converted from cell-relative coordinates into the builder's coordinate space
 * before being passed on.
 */
package oracle.bali.dbUI.viewBuilder;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.tableComponent.TableComponent;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridScrollListener;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.ProxyInputHandler;

class JoinMaker extends ProxyInputHandler {
	private boolean _creatingJoin;

	private TableViewBuilderComponent _component;

	private ViewBuilder _builder;

	private GridScrollListener _listener;

	private CellInputHandler _handler;

	public JoinMaker(ViewBuilder builder, TableViewBuilderComponent component) {
		_component = component;
		_builder = builder;

		Grid grid = component.getTableComponent().getSpreadTable().getGrid();

		// Reads the existing column 1 handler before installing this object, so _handler keeps the
		// grid's original handler for getCellInputHandler to return.
		_handler = grid.getColumnCellInputHandler(1);

		grid.setColumnCellInputHandler(1, this);
	}

	private void _showMenu(Grid grid, int column, int row, int x, int y) {
		Point p = _translatePoint(grid, column, row, x, y);
		TableComponent c = _component.getTableComponent();
		_builder.displayPopupForColumn(c.getColumn(row), p.x, p.y);
	}

	// converts a point relative to a grid cell into the builder's coordinates
	private Point _translatePoint(Grid grid, int column, int row, int x, int y) {
		// Example: a canvas origin of (0, -20), column position 0, row position 40 and cell point
		// (5, 3) give (5, 23). The loop then adds the location of the grid and of each ancestor,
		// stopping before the builder, or it sums all the way to the top if the builder is not an
		// ancestor.
		Point origin = grid.getCanvasOrigin();
		x += origin.x;
		y += origin.y;
		x += grid.getColumnPosition(column);
		y += grid.getRowPosition(row);
		for ( Component c = grid;
				(c != null) && (c != _builder);
				c = c.getParent() ) {
			origin = c.getLocation();
			x += origin.x;
			y += origin.y;
		}
		return new Point(x, y);
	}

	@Override
	public CellInputHandler getCellInputHandler(Grid grid, int column, int row) {
		if ( column == 1 ) {
			return _handler;
		} else {
			return NullInputHandler.getCellInputHandler();
		}
	}

	@Override
	public void keyPressed(KeyEvent e, Grid g, int c, int r) {
		super.keyPressed(e, g, c, r);

		if ( !e.isConsumed() && g.isEnabled() ) {
			switch ( e.getKeyCode() ) {
				case KeyEvent.VK_F10: {
					// Shift+F10 opens the column's popup menu
					int mod = e.getModifiers();
					// Only plain Shift matches, so Shift combined with Ctrl or Alt leaves the menu
					// closed. The menu opens halfway across the grid and two thirds of the way
					// down the row.
					if ( mod == InputEvent.SHIFT_MASK ) {
						_showMenu(g, c, r, g.getSize().width / 2, (g.getRowHeight(r) * 2) / 3);
					}

					break;
				}
			}
		}
	}

	@Override
	public void keyReleased(KeyEvent e, Grid g, int c, int r) {
		switch ( e.getKeyCode() ) {
			case KeyEvent.VK_F10: {
				int mod = e.getModifiers();
				if ( mod == InputEvent.SHIFT_MASK ) {
					// Consumes the Shift+F10 release before the superclass sees it, matching the
					// press that opened the menu.
					e.consume();
				}
			}
		}

		super.keyReleased(e, g, c, r);
	}

	@Override
	public void mouseDragged(MouseEvent e, Grid g, int column, int row) {
		if ( _creatingJoin ) {
			e.consume();

			Point p = _translatePoint(g, column, row, e.getX(), e.getY());

			_builder.continueLinkCreation(p.x, p.y);
		}
	}

	@Override
	public void mousePressed(MouseEvent e, Grid g, int column, int row) {
		// Popup triggers are checked on both press and release because AWT platforms differ in
		// which mouse event carries the trigger.
		if ( e.isPopupTrigger() ) {
			_showMenu(g, column, row, e.getX(), e.getY());
			e.consume();
			return;
		}

		super.mousePressed(e, g, column, row);

		TableComponent c = _component.getTableComponent();

		int clicks = e.getClickCount();

		// A single click starts a join only when the builder allows it. The second press of a
		// double-click reaches the else branch and toggles the column's selection instead.
		if ( (clicks == 1) && _builder.isLinkCreationAllowed() ) {
			e.consume();
			_creatingJoin = true;

			ViewBuilderLinkPort port = _component.getLinkPort(row);

			Point p = _translatePoint(g, column, row, e.getX(), e.getY());

			_builder.startLinkCreation(port, p.x, p.y);

			if ( _listener == null ) {
				_listener = new Scroll(this);
			}

			g.addScrollListener(_listener);
		} else if ( clicks == 2 ) {
			e.consume();
			Column rowColumn = c.getColumn(row);
			boolean selected = !_builder.isColumnSelected(rowColumn);
			_builder.setColumnSelected(rowColumn, selected);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e, Grid g, int column, int row) {
		if ( e.isPopupTrigger() ) {
			_showMenu(g, column, row, e.getX(), e.getY());
			e.consume();
		}

		if ( _creatingJoin ) {
			e.consume();

			Point p = _translatePoint(g, column, row, e.getX(), e.getY());

			_builder.finishLinkCreation(p.x, p.y);

			if ( _listener != null ) {
				g.removeScrollListener(_listener);
			}
		}

		// Cleared on every release, including popup-trigger releases, so a later drag never
		// continues a join that has already finished.
		_creatingJoin = false;
	}

	static class Scroll implements GridScrollListener {
		private final JoinMaker joinMaker;

		public Scroll(JoinMaker joinMaker) {
			this.joinMaker = joinMaker;
		}

		@Override
		public void gridScrolled(Grid grid) {
			// The rubber band starts at its row, which has moved with the scroll.
			if ( joinMaker._creatingJoin ) {
				joinMaker._builder.repaint();
			}
		}
	}
}
