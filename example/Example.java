/*
 * Builds two tables' Columns, EMP with four and DEPT with two, and shows them two ways in one
 * window. A ViewBuilder holds one TableViewBuilderComponent per table. A ColumnPropertyEditor
 * above it edits all six Column objects. Closing the window ends the program.
 */
import java.awt.*;
import java.awt.event.*;

import oracle.bali.dbUI.columnPropertyEditor.ColumnPropertyEditor;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.tableComponent.TableComponent;
import oracle.bali.dbUI.viewBuilder.*;

// A column property editor and a view builder over two tables.
public class Example {
    public static void main(String[] args) {
        Column[] emp = { new Column("EMP", "EMPNO", Integer.class), new Column("EMP", "ENAME", String.class),
                         new Column("EMP", "HIREDATE", java.sql.Date.class), new Column("EMP", "DEPTNO", Integer.class) };
        // DEPT's DEPTNO is a separate Column object from EMP's DEPTNO. ViewBuilder keeps
        // selections in a HashSet of Columns, and Column does not override equals, so selecting
        // one of them does not check the other.
        Column[] dept = { new Column("DEPT", "DEPTNO", Integer.class), new Column("DEPT", "BUDGET", java.math.BigDecimal.class) };
        ViewBuilder builder = new ViewBuilder();
        TableViewBuilderComponent empTable = new TableViewBuilderComponent(builder, new TableComponent(emp));
        TableViewBuilderComponent deptTable = new TableViewBuilderComponent(builder, new TableComponent(dept));
        // ViewBuilder uses a null layout, so each child needs explicit bounds. Without them the
        // tables would have zero size.
        empTable.setBounds(20, 20, 200, 140);
        deptTable.setBounds(360, 20, 200, 140);
        builder.add(empTable);
        builder.add(deptTable);

        Frame frame = new Frame("Database UI example");
        frame.setLayout(new GridLayout(2, 1));
        // The editor gets the same Column objects the tables were built from, not copies.
        frame.add(new ColumnPropertyEditor(new Column[] { emp[0], emp[1], emp[2], emp[3], dept[0], dept[1] }));
        frame.add(builder);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Ends the whole JVM, not just this frame.
                System.exit(0);
            }
        });
        frame.setSize(760, 520);
        frame.setVisible(true);
    }
}
