/*
 * Checked exception with no fields and only the implicit default constructor.
 */
package in.dortavel.dortavel_js_communication;

public class HostValidationException extends Exception {
}
