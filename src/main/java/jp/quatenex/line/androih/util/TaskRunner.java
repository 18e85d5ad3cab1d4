/*
 * Hands a task to the JVM's shared common fork-join pool and returns without waiting for it.
 */
package jp.quatenex.line.androih.util;

import java.util.concurrent.ForkJoinPool;

public final class TaskRunner {
    private TaskRunner() {}

    public static void run(Runnable task) {
        ForkJoinPool.commonPool().execute(task);
    }
}
