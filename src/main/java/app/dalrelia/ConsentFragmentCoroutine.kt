/*
 * Runs one consent-fragment task, chosen by mode. Mode 0 collects the repository's check config
 * for the fragment's txnId into a MobileCoordinatesCollector. Modes 1 and 2 call fetchPddConfig
 * with null or "failed". Any other mode loops until cancelled.
 */
package app.dalrelia

import `in`.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment
import `in`.dortavel.diagno.display.ui.tests.dalrelia.MobileCoordinatesCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ConsentFragmentCoroutine(private val fragment: CshJarvisAgentConsentFragment, private val mode: Int) :
  suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
   when(mode){
    // With a null jarvisRepository the whole call is skipped, including the txnId check; otherwise
    // txnId must be set or this throws.
    0 -> fragment.jarvisRepository?.getFcheckConfig(fragment.txnId!!)?.collect(MobileCoordinatesCollector(fragment))
    1 -> fragment.fetchPddConfig(null)
    2 -> fragment.fetchPddConfig("failed")
    else -> {
     // Repeats every 5 seconds until the coroutine is cancelled
     while (true){
      // While an error is shown, syncing is skipped and ntpFailureCount is held at 0, so failures
      // are counted from zero again once syncing resumes.
      if(!fragment.errorShown) fragment.syncNtpOffset() else fragment.ntpFailureCount = 0
      delay(5000.toLong())
     }
    }
   }
  }
 }
