/*
 * Wraps an accessibility collection description that is never hierarchical in an ObjectSupplier,
 * which hands back the same object on every get call.
 */
package di.provider;

import android.view.accessibility.AccessibilityNodeInfo;

/** A holder for AccessibilityNodeInfo.CollectionInfo. */
public final class AccessibilityCollectionHolder implements ObjectSupplier<Object> {
  public final Object value;

  public AccessibilityCollectionHolder(Object value) {
    this.value = value;
  }

  /**
   * The arguments go straight to CollectionInfo.obtain.
   */
  public static AccessibilityCollectionHolder create(
      int rowCount,
      int columnCount,
      int selectionMode) {
    return new AccessibilityCollectionHolder(
        AccessibilityNodeInfo.CollectionInfo.obtain(
            rowCount, columnCount, /* hierarchical= */ false, selectionMode));
  }

  @Override
  public Object get() {
    return value;
  }
}
