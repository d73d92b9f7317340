/*
 * Has no fields or behaviour; ApiResponse exposes a single instance of it as its Companion field.
 */
package in.dortavel.diagno.rest;

public final class ApiResponseCompanion {
    public ApiResponseCompanion() {
    }
}
