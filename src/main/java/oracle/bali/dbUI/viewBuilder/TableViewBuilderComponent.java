package oracle.bali.dbUI.viewBuilder;

import java.awt.BorderLayout;

import oracle.bali.dbUI.tableComponent.TableComponent;
import oracle.ewt.lwAWT.LWComponent;

// A table in a ViewBuilder; its JoinMaker takes the input of the column names.
public class TableViewBuilderComponent extends LWComponent {
    private TableComponent _table;

    public TableViewBuilderComponent(ViewBuilder builder, TableComponent table) {
        _table = table;
        setLayout(new BorderLayout());
        add(BorderLayout.CENTER, table);
        new JoinMaker(builder, this);
    }

    public TableComponent getTableComponent() {
        return _table;
    }

    public ViewBuilderLinkPort getLinkPort(int row) {
        return new ViewBuilderLinkPort(this, row);
    }
}
