package app.diagno.binding

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import bindings.BindingUtils

/** The inflater of the context the binding's root view lives in. */
fun ViewDataBinding.layoutInflater(): LayoutInflater = BindingUtils.layoutInflater(this)
