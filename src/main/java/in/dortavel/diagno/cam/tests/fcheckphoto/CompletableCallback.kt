package `in`.dortavel.diagno.cam.tests.fcheckphoto

/**
 * The change callback of the F-check photo test's lifecycle steps: told whether the step went
 * through.
 */
typealias CompletableCallback = (Boolean) -> Unit
