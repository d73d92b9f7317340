/*
 * Single-method callback that hands its implementer an Android Bundle.
 */
package app.state;

import android.os.Bundle;

public interface SavedStateListener {
  void onSavedState(Bundle bundle);
}
