package recognition;

import android.graphics.Rect;

/**
 * Stand-in for play-services-vision's TextBlock under the name the code uses: one block of
 * recognised text and its box in the frame. No served package recognises text, so the text
 * detector stand-in never makes one; a run may.
 */
public class RecognizedBlock {
    private final String value;
    private final Rect boundingBox;

    public RecognizedBlock(String value, Rect boundingBox) {
        this.value = value;
        this.boundingBox = boundingBox;
    }

    public String getValue() {
        return value;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
