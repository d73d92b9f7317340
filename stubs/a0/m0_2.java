// Stand-in for Jetpack Compose (foundation.MutatePriority) under its minified name: how urgent a
// mutation of shared state is; a mutation of higher or equal priority cancels the running one.
package a0;

public enum m0_2 {
    Default,
    UserInput,
    PreventUserInput
}
