package callbacks;

/**
 * The receiver of an OCR tracker's results: the capture screen that the scan handler hands the IMEIs and
 * serial numbers it recognises to (the handler casts it to that screen to store them and finish the capture).
 */
public interface OcrResultReceiver {
}
