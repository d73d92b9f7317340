package app.diagno.logging;

/** Stand-in for the datatransport cct library's ExperimentIds, a field of AutoLogEvent. */
public abstract class ExperimentIds {
}
