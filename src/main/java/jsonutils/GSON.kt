package jsonutils

import com.google.gson.Gson

/** The Gson instance the integration screen converts its result summaries with. */
@JvmField
val GSON: Gson = Gson()
