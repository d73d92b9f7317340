package response

import androidx.annotation.Keep

/**
 * The server's answer to a box status event or a split-session save. Callers act on the
 * Resource's status alone and read no field of the body, so none is kept.
 */
@Keep
class BoxStatusResponse
