package `in`.dortavel.diagno.core.viewmodels

/**
 * What a lifecycle step reports back to: called with the step's outcome, for example true once a
 * test reaches a terminal state.
 */
typealias Callback<T> = (T) -> Unit
