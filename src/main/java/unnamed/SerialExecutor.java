package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerialExecutor {
  public QueueNode head;
  public boolean executing;
  public static final Logger LOGGER = Logger.getLogger(SerialExecutor.class.getName());

  /** A node of the execution queue. */
  public static final class QueueNode {
    public final Runnable runnable;
    public final Executor executor;
    /**
     * Mutable so that nodes can be relinked after construction.
     */
    public QueueNode next;

    public QueueNode(Runnable runnable, Executor executor, QueueNode next) {
      this.runnable = runnable;
      this.executor = executor;
      this.next = next;
    }
  }

  /**
   * Runs the task on the executor, logging a {@link RuntimeException} thrown by {@code
   * Executor.execute} instead of passing it on.
   *
   * @param runnable Representative task for execution.
   * @param executor Executor which will be used for the execution.
   */
  public static void executeSafely(Runnable runnable, Executor executor) {
    // A RuntimeException from execute, such as a rejection, is logged at SEVERE and swallowed, so
    // the task silently never runs. Errors still propagate.
    try {
      executor.execute(runnable);
    } catch (RuntimeException e) {
      // Log it and keep going.
      LOGGER.log(
          Level.SEVERE, "RuntimeException while executing runnable " + runnable + " with executor " + executor,
          e);
    }
  }
}
