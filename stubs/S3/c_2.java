// Stand-in for Jetpack Compose (ui.draganddrop): DragAndDropEvent under its minified name.
package S3;

public class c_2 {
}
