import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.bali.dbUI.columnPropertyEditor.ColumnPropertyEditor;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.tableComponent.TableComponent;
import oracle.bali.dbUI.viewBuilder.TableViewBuilderComponent;
import oracle.bali.dbUI.viewBuilder.ViewBuilder;

// A column property editor and a view builder over two tables.
public class Example {
    public static void main(String[] args) {
        Column[] emp = {
            new Column("EMP", "EMPNO", Integer.class),
            new Column("EMP", "ENAME", String.class),
            new Column("EMP", "HIREDATE", java.sql.Date.class),
            new Column("EMP", "DEPTNO", Integer.class)
        };
        Column[] dept = {
            new Column("DEPT", "DEPTNO", Integer.class),
            new Column("DEPT", "DNAME", String.class),
            new Column("DEPT", "BUDGET", java.math.BigDecimal.class)
        };
        Column[] all = new Column[emp.length + dept.length];
        System.arraycopy(emp, 0, all, 0, emp.length);
        System.arraycopy(dept, 0, all, emp.length, dept.length);

        ViewBuilder builder = new ViewBuilder();
        TableViewBuilderComponent empTable = new TableViewBuilderComponent(builder, new TableComponent(emp));
        TableViewBuilderComponent deptTable = new TableViewBuilderComponent(builder, new TableComponent(dept));
        empTable.setBounds(20, 20, 200, 140);
        deptTable.setBounds(360, 20, 200, 140);
        builder.add(empTable);
        builder.add(deptTable);

        Frame frame = new Frame("Database UI example");
        frame.setLayout(new GridLayout(2, 1));
        frame.add(new ColumnPropertyEditor(all));
        frame.add(builder);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        frame.setSize(760, 520);
        frame.setVisible(true);
    }
}
