// Stand-in for Jetpack Compose (foundation.shape.RoundedCornerShape): a Shape (graphics.JobState).
package m0;

public class d_2 implements graphics.JobState {
}
