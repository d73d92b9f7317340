// Stand-in for Jetpack Compose (foundation.layout.PaddingValues), under the word name this app's
// code gives it: the padding a lazy grid keeps around its content. Nothing is laid out.
package arrangement;

public interface ContentPadding {
}
