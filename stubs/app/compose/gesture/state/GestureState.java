package app.compose.gesture.state;

/** Stand-in for Compose foundation's drag gesture state under the name the code gives it: the pointer it follows. */
public class GestureState {
    public long pointerId;
}
