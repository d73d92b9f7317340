// Stand-in for Jetpack Compose (constraintlayout-compose ConstrainedLayoutReference), under the word
// name this app's code gives it in its constraints package: anchors by side.
package constraints;

import N1.Anchor;

public class ConstrainedRef extends N1.ConstrainedRef {
    public final Anchor topRef = c;
    public final Anchor leftRef = d;
    public final Anchor bottomRef = e;
    public final Anchor rightRef = f;
}
