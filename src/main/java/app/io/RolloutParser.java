package app.io;

import androidx.appcompat.widget.e1_2;

import encoding.EncoderRegistry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility functions for decoding and encoding JSON strings.
 */
public abstract class RolloutParser {

  public static final e1_2 encoder;

  static {
    // This class and RolloutAssignment both register RolloutAssignmentEncoder.INSTANCE in the registry
    // given to the encoder.
    EncoderRegistry registry = new EncoderRegistry();
    registry.register(RolloutParser.class, RolloutAssignmentEncoder.INSTANCE);
    registry.register(RolloutAssignment.class, RolloutAssignmentEncoder.INSTANCE);
    encoder = new e1_2(28, registry);
  }

  /**
   * Parse a JSON string and return a RolloutAssignment object.
   *
   * @param rolloutAssignmentsList The JSON string to parse.
   * @return A RolloutAssignment object.
   */
  public static RolloutAssignment parseRollout(String rolloutAssignmentsList)
    throws JSONException {
    // Throws JSONException if the text is not a JSON object, a key is missing, or templateVersion
    // is not numeric.
    final JSONObject rolloutAssignment = new JSONObject(rolloutAssignmentsList);

    final String rolloutId = rolloutAssignment.getString("rolloutId");
    final String parameterKey = rolloutAssignment.getString("parameterKey");
    String parameterValue = rolloutAssignment.getString("parameterValue");
    final String variantId = rolloutAssignment.getString("variantId");
    final long templateVersion = rolloutAssignment.getLong("templateVersion");

    /**
     * Note: The length limitation (256 characters) for rollout metadata.
     */
    if (parameterValue.length() > 256) {
      parameterValue =
        parameterValue.substring(
          0,
          256
        );
    }
    return new RolloutAssignment(
      rolloutId,
      parameterKey,
      parameterValue,
      variantId,
      templateVersion);
  }
}
