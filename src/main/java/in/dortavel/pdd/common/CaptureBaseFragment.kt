package `in`.dortavel.pdd.common

import androidx.annotation.Keep

/**
 * The capture flow's fragments: the PDD base fragment (resources, back press, quit dialog,
 * sounds) under the name the capture screens use.
 */
@Keep
open class CaptureBaseFragment : BaseFragment()
