// Stand-in for Jetpack Compose.
// A holder of an int state M and the value Y it was read at.
package T0;

import androidx.compose.runtime.O0_2;

public class H_2 {
    public int Y;
    public O0_2 M;
}
