// Stand-in for AndroidX (the listener an event holder hands its events to, under its minified name).
package i3;

public interface a_2 {
    void b(L.q_2 event);
}
