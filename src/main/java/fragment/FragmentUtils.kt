package fragment

/** The parcel list helpers under the name the register response uses; they live in util.FragmentUtilsKt. */
typealias FragmentUtilsKt = util.FragmentUtilsKt
