package app.tasks;

/** Stand-in for a library event queue as its controller holds it; TaskQueue is the one that queues. */
public interface EventQueue {
}
