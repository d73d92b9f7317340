// Stand-in for Lottie (model.content.GradientColor under its minified name): a the stop positions, b the colors;
// a(positions) gives the gradient over other stop positions, each color taken at or before its position.
package Q3;

public final class c_2 {
    public final float[] a;
    public final int[] b;

    public c_2(float[] positions, int[] colors) {
        this.a = positions;
        this.b = colors;
    }

    public c_2 a(float[] positions) {
        int[] colors = new int[positions.length];
        for (int i = 0; i < positions.length; i++) {
            int index = 0;
            while (index + 1 < a.length && a[index + 1] <= positions[i]) {
                index++;
            }
            colors[i] = b.length == 0 ? 0 : b[Math.min(index, b.length - 1)];
        }
        return new c_2(positions, colors);
    }
}
