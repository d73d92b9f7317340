// Stand-in for Jetpack Compose.
// SnapshotStateList under its minified name: a plain list (no snapshot isolation in the stand-in).
package F0;

import java.util.ArrayList;

public class t_2 extends ArrayList<Object> {
}
