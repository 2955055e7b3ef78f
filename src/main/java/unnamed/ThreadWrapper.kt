/*
 * Event loop implementation that exposes a given thread as its thread.
 */
package unnamed

internal class ThreadWrapper(override val thread: Thread) : EventLoopImplBase()
