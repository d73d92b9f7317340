package vision;

/**
 * The companion of OcrData. Its only member, the default SIM count, is read through OcrData's
 * own static getter, so the companion holds nothing.
 */
public final class DefectClickHandler {
}
