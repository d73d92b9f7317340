/*
 * Contract for anything that takes a stack trace and returns an array of elements.
 */
package trace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] trace);
}
