package encoding;

import java.util.HashMap;

/**
 * The encoders an object encoder may use, by the class of the value they write; registering a
 * class again replaces its encoder.
 */
public final class EncoderRegistry {
    public final HashMap<Class<?>, Object> encoders = new HashMap<>();

    public EncoderRegistry register(Class<?> type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
