package unnamed;

/**
 * A thread whose work is its own run method.
 */
public class WorkerThread extends Thread {
}
