package physics.layout;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;

/**
 * Runs a list of Runnable tasks and returns when all are done: in place, or on a thread pool.
 */
public class TaskExecutor {

    private final ExecutorService pool;

    /**
     * A null pool runs the tasks in place, one after another.
     */
    TaskExecutor(ExecutorService pool) {
        this.pool = pool;
    }

    /**
     * An empty list returns at once on either path.
     */
    public void execute(List tasks) {
        // Filled only when there is a pool; without one it stays all null and is never read.
        CompletableFuture[] running = new CompletableFuture[tasks.size()];
        for (int i = 0; i < tasks.size(); i++) {
            if (pool == null) {
                ((Runnable) tasks.get(i)).run();
            } else {
                // Through pool::execute, as CompletableFuture would start a thread per task in
                // place of a common pool of one thread; the caller waits and runs none itself.
                running[i] = CompletableFuture.runAsync((Runnable) tasks.get(i), pool::execute);
            }
        }
        if (pool != null) {
            // Waits for every task; if any failed, join throws a CompletionException once all have
            // completed.
            CompletableFuture.allOf(running).join();
        }
    }
}
