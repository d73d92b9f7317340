// Stand-in for Jetpack Compose (ui.graphics.drawscope): the draw scope images are drawn in, under the name the code
// uses; drawImage draws nothing here.
package drawing;

import graphics.BitmapImage;
import graphics.TintFilter;

public class ImageDrawScope extends DrawState {
    public static void drawImage(Object scope, BitmapImage image, long srcSize, long dstSize, float alpha,
            TintFilter colorFilter, int filterQuality, int defaults) {
    }
}
