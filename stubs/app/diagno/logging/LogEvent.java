package app.diagno.logging;

/** Stand-in for the datatransport cct library's LogEvent, the value type AutoLogEvent implements. */
public abstract class LogEvent {
}
