package app.qrcode;

/**
 * The consent screen's request that failed; when the user leaves its error dialog the fragment
 * retries by ordinal: PDD_INIT generates a transaction id, JARVIS_STATUS fetches the status,
 * JARVIS_INIT starts the flow and REASSIGN_PDD reassigns; GET_COORDINATES starts nothing more.
 */
public enum ConsentChoice {
    GET_COORDINATES,
    PDD_INIT,
    JARVIS_STATUS,
    JARVIS_INIT,
    REASSIGN_PDD
}
