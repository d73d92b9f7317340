/*
 * Gives a ShapeableImageView a view outline matching its shape appearance. The outline is drawn
 * from a shape drawable sized to the view's destination rectangle.
 */
package shape;

import shapes.ShapeDrawable;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final Rect bounds = new Rect();
    public final ShapeableImageView view;

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView) {
        this.view = shapeableImageView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.view;
        // With no shape model, the outline is left as the system passed it.
        if (shapeableImageView.shapeAppearanceModel != null) {
            // Created once, then reused for later outline requests.
            if (shapeableImageView.shadowDrawable == null) {
                shapeableImageView.shadowDrawable = new ShapeDrawable(shapeableImageView.shapeAppearanceModel);
            }
            ShapeableImageView shapeableImageView2 = this.view;
            // Rounds the float destination into the reused bounds, so each call allocates no new
            // Rect.
            shapeableImageView2.destination.round(this.bounds);
            shapeableImageView.shadowDrawable.setBounds(this.bounds);
            shapeableImageView.shadowDrawable.getOutline(outline);
        }
    }
}
