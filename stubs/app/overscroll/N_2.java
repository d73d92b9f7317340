// Stand-in for Jetpack Compose.
// A modifier node under its minified name; j0 is the continuation it resumes.
package app.overscroll;

public class N_2 {
    public Object j0;
}
