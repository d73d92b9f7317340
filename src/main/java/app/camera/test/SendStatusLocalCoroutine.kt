/*
 * Sends a status through repositoryLocal and collects the reply; skipped when repositoryLocal is
 * null, throws when localTxnId is null.
 */
package app.camera.test

import app.diagnostic.collect.StateCollector
import `in`.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel

internal suspend fun FCheckPhotoCameraViewModel.sendStatusLocal(status: String, testInfo: Map<String, Any>?) {
    repositoryLocal?.sendStatusLocal(localTxnId!!, status, id, testInfo)?.collect(StateCollector(this, status, 13, testInfo))
}
