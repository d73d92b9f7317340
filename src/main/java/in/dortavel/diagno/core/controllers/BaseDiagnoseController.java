/*
 * Abstract class with no members, kept by the Keep annotation.
 */
package in.dortavel.diagno.core.controllers;

import androidx.annotation.Keep;

@Keep
public abstract class BaseDiagnoseController {
}
