package bindings

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding

/** The inflater of the context the binding's root view lives in. */
val ViewDataBinding.layoutInflater: LayoutInflater
    get() = BindingUtils.layoutInflater(this)

/** Same as [layoutInflater]. */
val ViewDataBinding.layoutInflaterOf: LayoutInflater
    get() = BindingUtils.layoutInflater(this)
