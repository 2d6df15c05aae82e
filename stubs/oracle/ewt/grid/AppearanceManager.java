// Stand-in for the UI toolkit's appearance manager: every cell has the same plain appearance.
package oracle.ewt.grid;

import oracle.ewt.graphics.Appearance;
import oracle.ewt.util.ImmInsets;

public class AppearanceManager {
    private Appearance _appearance = new Appearance(null, new ImmInsets(1, 2, 1, 2));

    public Appearance getCellPaintingAppearance(int column, int row) { return _appearance; }
}
