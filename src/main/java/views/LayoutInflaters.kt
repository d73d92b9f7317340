package views

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import bindings.BindingUtils

/** The inflater of the context the binding's root view lives in. */
fun layoutInflater(binding: ViewDataBinding): LayoutInflater = BindingUtils.layoutInflater(binding)
