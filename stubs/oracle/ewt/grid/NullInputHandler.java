// Stand-in for the UI toolkit's input handler that does nothing.
package oracle.ewt.grid;

public class NullInputHandler implements CellInputHandler {
    private static final CellInputHandler _sHandler = new NullInputHandler();

    public static CellInputHandler getCellInputHandler() { return _sHandler; }
}
