// Stand-in for the UI toolkit's table move listener, with nothing done by default.
package oracle.ewt.table;

public class TableMoveAdapter {
    public void rowMoved(TableEvent ev) {}
}
