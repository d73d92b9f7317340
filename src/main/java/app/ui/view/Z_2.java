package app.ui.view;

/**
 * R8-merged callback interface that com.bumptech.glide.d_2 implements: two notifications without
 * arguments, a and b, which d_2 leaves empty.
 */
public interface Z_2 {
    void a();

    void b();
}
