package app.diagnostic.multimedia;

import java.util.ArrayDeque;

import app.tasks.EventQueue;

/** Stand-in for a library event queue: tasks wait in order until its loop takes them. */
public class TaskQueue implements EventQueue {
    public final ArrayDeque<Object> tasks = new ArrayDeque<>();

    public synchronized void enqueue(Object task) {
        tasks.addLast(task);
    }
}
