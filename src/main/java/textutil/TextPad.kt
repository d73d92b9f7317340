package textutil

/** Puts [pad] before [value]: leftPad(5, "0") gives "05" for a two-digit clock field. */
fun leftPad(value: Int, pad: String): String = pad + value
