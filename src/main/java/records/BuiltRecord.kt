package records

/** What the token builder hands back: the token, the time it expires and the server's response code. */
data class BuiltRecord(val token: String?, val tokenExpirationTimestamp: Long?, val responseCode: Int)
