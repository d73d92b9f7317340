/*
 * Emits true into _startDiagno, the same emission emitStartDiagno performs.
 */
package app.home

import `in`.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel

private suspend fun HomeViewModel.emitStartDiagnoTrue() =
    _startDiagno.emit(true)
