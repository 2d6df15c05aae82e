// Stand-in for the UI toolkit's grid scroll listener.
package oracle.ewt.grid;

import java.util.EventListener;

public interface GridScrollListener extends EventListener {
    void gridScrolled(Grid grid);
}
