package popups

import diagnostics2.DiagnoTestInfo
import `in`.dortavel.diagno.multimedia.tests.common.speaker.AnimalSoundType

/**
 * A test handed to TestListFragment.enqueueTest to be asked about in the popup sheet. soundType is
 * the sound a speaker test plays (null for other tests) and type the kind of popup: 6 for the
 * speaker and ear speaker questions, 14 for the yes/no confirmation of a test. Requests are matched
 * by testInfo.testId, one popup per test.
 */
class PopupRequest(
    @JvmField val testInfo: DiagnoTestInfo,
    @JvmField val soundType: AnimalSoundType?,
    @JvmField val type: Int,
)
