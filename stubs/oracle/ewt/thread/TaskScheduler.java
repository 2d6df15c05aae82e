// Stand-in for the UI toolkit's task scheduler: runs each task on the event thread after its delay.
package oracle.ewt.thread;

import javax.swing.Timer;

public class TaskScheduler {
    public void schedule(Task task, long delay) {
        Timer timer = new Timer((int)delay, e -> task.runTask(new TaskEvent(this)));
        timer.setRepeats(false);
        timer.start();
    }
}
