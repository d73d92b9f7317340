// Stand-in for Jetpack Compose (ui.semantics): SemanticsPropertyKey under its minified name, a key of a
// semantics configuration whose values have type T.
package n1;

public class s_2<T> {
}
