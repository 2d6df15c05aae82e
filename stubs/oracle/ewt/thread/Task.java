// Stand-in for the UI toolkit's scheduled task.
package oracle.ewt.thread;

public interface Task {
    void runTask(TaskEvent e);
}
