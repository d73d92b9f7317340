// Stand-in for kotlinx.coroutines' producer scope of a callback flow (minified): o offers a value
// to the flow. SettingsObserver kind 2 offers Unit on every settings change.
package kg;

public interface b_2 {
    Object o(Object value);
}
