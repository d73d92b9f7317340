// Stand-in for Firebase Crashlytics' data-collection switch, under the word name this app's code
// uses: the cached settings loader is given one and reads nothing from it.
package control;

public class CollectionControl {
}
