package app.diagno.logging;

/** Stand-in for the datatransport cct library's ComplianceData, a field of AutoLogEvent. */
public abstract class ComplianceData {
}
