// Stand-in for the UI toolkit's single selection: at most one selected row.
package oracle.ewt.grid;

public class SingleSelection {
    int _row = -1;
}
