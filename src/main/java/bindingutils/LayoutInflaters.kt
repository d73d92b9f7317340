package bindingutils

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import bindings.BindingUtils

/** The inflater of the context the binding's root view lives in. */
val ViewDataBinding.inflateFor: LayoutInflater
    get() = BindingUtils.layoutInflater(this)
