package carousel;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Stand-in for the private state of ConstraintLayout's Carousel that its merged update runnable
 * reads (app.diagno.actions.TaskRunner kind 6): its MotionLayout (g0) and current index (f0).
 */
public class CarouselState {
    public MotionLayout g0;
    public int f0;
}
