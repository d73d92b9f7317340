/*
 * Animates a dot inside a pad on a SurfaceHolder, using a Handler as its frame loop. layout must
 * run first: from the surface size and a mode it sizes the pad, dot, targets, glows and two label
 * rectangles, then starts the loop. Each run moves the dot toward a target offset at a speed
 * proportional to the remaining gap, keeps it inside the pad, draws a frame and reposts itself
 * about every 16 ms until stopped. Surface sizes, round-pad sizes, targets and the distances that
 * tint the dot are public fields this class reads but does not set.
 */
package app.wallpaper;

import app.cec.screens.ParcelListHelper;

import util.StringConcatHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.SurfaceHolder;
import in.dortavel.cec.app.R;

public final class AnimatedWallpaperEngine implements Runnable {
    public static final double SIN_45 = Math.sin(0.7853981633974483);
    public int boxHeight;
    public float verticalDistance;
    public int boxWidth;
    public float verticalValue;
    public float horizontalDistance;
    public float horizontalValue;
    /**
     * frameTime is the start of the current run; lastFrameTime holds the previous start and is 0
     * before the first frame, which makes run skip motion.
     */
    public long frameTime;
    public long lastFrameTime;
    public int surfaceWidth;
    public double deltaSeconds;
    public double offsetX;
    public double targetX;
    public double targetY;
    public int surfaceHeight;
    public double velocityX;
    public int padLeft;
    public double dotX;
    public double dotY;
    public int padRight;
    public int padWidth;
    public int padHeight;
    public int travelX;
    /**
     * Five times the pad width; it multiplies the offset gap to give pixels per second.
     */
    public double speedFactor;
    public int travelY;
    public int centerX;
    public int centerY;
    public int dotWidth;
    public int dotHeight;
    public int dotRadiusX;
    public int dotRadiusY;
    public int targetRadius;
    public int padTop;
    public int padBottom;
    public int labelBaseline;
    public int labelBottom;
    public int roundPadHeight;
    public int roundPadWidth;
    public boolean centerReached = false;
    public boolean leftReached = false;
    public boolean rightReached = false;
    public boolean topReached = false;
    public boolean bottomReached = false;
    /**
     * targetMode picks the check that draw uses to tint the dot (1, 2 or 3); targetDirection picks
     * which direction code draw accepts in modes 2 and 3.
     */
    public int targetMode = 1;
    public int targetDirection = 1;
    public final SurfaceHolder holder;
    public final Handler handler;
    public Drawable padDrawable;
    public Drawable dotDrawable;
    public Drawable centerTarget;
    public Drawable leftTarget;
    public Drawable rightTarget;
    public Drawable topTarget;
    public Drawable bottomTarget;
    public Drawable centerGlow;
    public Drawable leftGlow;
    public Drawable rightGlow;
    public Drawable topGlow;
    public Drawable bottomGlow;
    public final int labelHeight;
    public final int labelWidth;
    public final int labelPadding;
    public final int lockedHeight;
    public final int lockedWidth;
    public final Rect labelRect;
    public final Rect lockedRect;
    public final boolean layoutFixed;
    public final boolean keepLayout;
    public int mode;
    /**
     * stopped and laidOut gate the loop: setStopped can clear stopped only once laidOut is true.
     */
    public boolean stopped;
    public boolean laidOut;

    public AnimatedWallpaperEngine(SurfaceHolder holder, Context context, Handler handler) {
        this.holder = holder;
        this.handler = handler;
        this.padDrawable = context.getDrawable(R.drawable.pad_drawable);
        this.dotDrawable = context.getDrawable(R.drawable.dot_drawable);
        this.centerTarget = context.getDrawable(R.drawable.center_target);
        this.leftTarget = context.getDrawable(R.drawable.center_target);
        this.rightTarget = context.getDrawable(R.drawable.center_target);
        this.topTarget = context.getDrawable(R.drawable.center_target);
        this.bottomTarget = context.getDrawable(R.drawable.center_target);
        this.centerGlow = context.getDrawable(R.drawable.center_glow);
        this.leftGlow = context.getDrawable(R.drawable.center_glow);
        this.rightGlow = context.getDrawable(R.drawable.center_glow);
        this.topGlow = context.getDrawable(R.drawable.center_glow);
        this.bottomGlow = context.getDrawable(R.drawable.center_glow);
        Paint paint = new Paint();
        paint.setColor(context.getColor(R.color.wallpaper_paint));
        paint.setAntiAlias(true);
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.body_size));
        Paint.Align align = Paint.Align.CENTER;
        paint.setTextAlign(align);
        Paint paint2 = new Paint();
        paint2.setColor(context.getColor(R.color.wallpaper_paint));
        paint2.setAntiAlias(true);
        paint2.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.body_size));
        paint2.setTextAlign(align);
        Rect rect = new Rect();
        // rect is still empty here, so labelHeight and labelWidth are 0 and labelPadding equals
        // the scan padding dimension.
        this.labelHeight = rect.height();
        this.labelWidth = rect.width();
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.scan_padding);
        this.labelPadding = rect.width() + spacing;
        paint.getTextBounds("LOCKED", 0, 6, rect);
        this.lockedHeight = rect.height();
        this.lockedWidth = rect.width();
        this.labelRect = new Rect();
        this.lockedRect = new Rect();
        this.layoutFixed = true;
        this.keepLayout = true;
        this.mode = 1;
        this.stopped = true;
        this.laidOut = false;
    }

    public final void layout(int mode) {
        // layoutFixed and keepLayout are final and true, so after the first full layout sets
        // laidOut, every later call returns at once and keeps the first mode and geometry.
        if (this.keepLayout && this.layoutFixed && this.laidOut) {
            return;
        }
        // This takes the same lock that run holds around draw, so a frame never sees half-updated
        // geometry.
        synchronized (this.holder) {
            this.mode = mode;
            int orientation = StringConcatHelper.ordinal(mode);
            // Orientation codes 2 and 4 swap the box's sides: for a 1080 x 2400 surface the box
            // becomes 2400 wide and 1080 high, and labelBaseline = (2400 - 1080) / 2 + 1080 =
            // 1740.
            if (orientation != 2 && orientation != 4) {
                this.boxHeight = this.surfaceHeight;
                this.boxWidth = this.surfaceWidth;
                this.labelBaseline = this.surfaceHeight;
            } else {
                int width = this.surfaceWidth;
                this.boxHeight = width;
                this.boxWidth = this.surfaceHeight;
                this.labelBaseline = (this.boxWidth - width) / 2 + width;
            }
            this.labelBottom = this.labelBaseline;
            this.centerX = this.surfaceWidth / 2;
            this.centerY = this.surfaceHeight / 2;
            int shape = StringConcatHelper.ordinal(mode);
            // Shape 0 uses the stored round-pad size; codes 1 to 4 span the box width with a
            // height of 15% of it; any other code keeps the previous pad size.
            if (shape != 0) {
                if (shape == 1 || shape == 2 || shape == 3 || shape == 4) {
                    this.padWidth = this.boxWidth;
                    this.padHeight = (int) (this.padWidth * 0.15);
                }
            } else {
                this.padWidth = this.roundPadWidth;
                this.padHeight = this.roundPadHeight;
            }
            int width = this.padWidth;
            double widthValue = width;
            this.speedFactor = 5.0 * widthValue;
            int cx = this.centerX;
            this.padLeft = cx - width / 2;
            this.padRight = width / 2 + cx;
            int cy = this.centerY;
            int height = this.padHeight;
            this.padTop = cy - height / 2;
            this.padBottom = cy + height / 2;
            // Example: a 1000 px pad gets a 150 px strip height, a dot radius of 75 on both axes,
            // a 150 px dot and a speedFactor of 5000.
            int radiusX = (int) (widthValue * 0.15 / 2.0);
            this.dotRadiusX = radiusX;
            int radiusY = this.dotRadiusY = (int) (radiusX * 1.0);
            this.dotWidth = radiusX * 2;
            this.dotHeight = radiusY * 2;
            if (this.mode == 1) {
                // Mode 1 centres the label with the padding split between both sides; other modes
                // put all the padding on the right.
                this.labelRect.set(cx - this.labelWidth / 2 - this.labelPadding / 2, this.labelBottom - this.labelHeight,
                        cx + this.labelWidth / 2 + this.labelPadding / 2, this.labelBottom);
            } else {
                this.labelRect.set(cx - this.labelWidth / 2, this.labelBottom - this.labelHeight,
                        cx + this.labelWidth / 2 + this.labelPadding, this.labelBottom);
            }
            this.lockedRect.set(this.centerX - this.lockedWidth / 2, this.centerY - this.boxHeight / 2,
                    this.centerX + this.lockedWidth / 2, this.centerY - this.boxHeight / 2 + this.lockedHeight);
            // The target radius is about 17% of the pad width halved, truncated to an int.
            this.targetRadius = (int) (this.padWidth * 0.16999999999999998 / 2.0);
            // travelX is how far the dot's centre can move across the pad, 1000 - 150 = 850 for
            // that pad; for the 1000 px strip, travelY is 150 - 150 = 0.
            this.travelX = this.padWidth - this.dotWidth;
            this.travelY = this.padHeight - this.dotHeight;
            this.padDrawable.setBounds(this.padLeft, this.padTop, this.padRight, this.padBottom);
            // Each target is a square of side 2 x radius, placed at the pad centre or against one
            // pad edge, and each glow shares its target's bounds.
            int radius = this.targetRadius;
            int centerLeft = this.centerX - radius;
            int centerTop = this.centerY - radius;
            int centerRight = this.centerX + radius;
            int centerBottom = this.centerY + radius;
            this.centerTarget.setBounds(centerLeft, centerTop, centerRight, centerBottom);
            this.centerGlow.setBounds(centerLeft, centerTop, centerRight, centerBottom);
            int left = this.padLeft;
            this.leftTarget.setBounds(left, this.centerY - radius, radius * 2 + left, this.centerY + radius);
            this.leftGlow.setBounds(left, this.centerY - radius, radius * 2 + left, this.centerY + radius);
            int right = this.padRight;
            this.rightTarget.setBounds(right - radius * 2, this.centerY - radius, right, this.centerY + radius);
            this.rightGlow.setBounds(right - radius * 2, this.centerY - radius, right, this.centerY + radius);
            int top = this.padTop;
            this.topTarget.setBounds(this.centerX - radius, top, this.centerX + radius, radius * 2 + top);
            this.topGlow.setBounds(this.centerX - radius, top, this.centerX + radius, radius * 2 + top);
            int bottom = this.padBottom;
            this.bottomTarget.setBounds(this.centerX - radius, bottom - radius * 2, this.centerX + radius, bottom);
            this.bottomGlow.setBounds(this.centerX - radius, bottom - radius * 2, this.centerX + radius, bottom);
            // The dot starts at the pad centre.
            this.dotX = (this.padRight + this.padLeft) / 2.0;
            this.dotY = (this.padBottom + this.padTop) / 2.0;
            // Only the first layout starts the frame loop.
            if (!this.laidOut) {
                this.laidOut = true;
                setStopped(false);
            }
        }
    }

    public final void draw(Canvas canvas) {
        canvas.save();
        // -16777216 is opaque black.
        canvas.drawColor(-16777216);
        Drawable drawable = this.dotDrawable;
        // gray until the target is reached, then green
        drawable.setTint(-7829368);
        int targetMode = this.targetMode;
        // Mode 1 turns green when both distances are within 0 to 10; modes 3 and 2 need the
        // matching direction code, the vertical or horizontal value on the required side of 0.1,
        // and that distance within 40 to 100.
        if (targetMode == 1) {
            float horizontal = this.horizontalDistance;
            if (horizontal >= 0.0F && horizontal <= 10.0F) {
                float vertical = this.verticalDistance;
                if (vertical >= 0.0F && vertical <= 10.0F) {
                    drawable.setTint(-16711936);
                }
            }
        } else if (targetMode == 3) {
            int direction = this.targetDirection;
            if (direction == 4 && this.verticalValue >= 0.1F || direction == 5 && this.verticalValue < 0.1F) {
                float vertical = this.verticalDistance;
                if (vertical >= 40.0F && vertical <= 100.0F) {
                    drawable.setTint(-16711936);
                }
            }
        } else if (targetMode == 2) {
            int direction = this.targetDirection;
            if (direction == 2 && this.horizontalValue >= 0.1F || direction == 3 && this.horizontalValue < 0.1F) {
                float horizontal = this.horizontalDistance;
                if (horizontal >= 40.0F && horizontal <= 100.0F) {
                    drawable.setTint(-16711936);
                }
            }
        }
        // the dot is drawn mirrored inside the pad
        double x = this.padRight - (this.dotX - this.padLeft);
        // Example: with a pad from 40 to 1040 and dotX 140, x = 1040 - 100 = 940; y mirrors the
        // same way between padTop and padBottom.
        double y = this.padBottom - (this.dotY - this.padTop);
        double radiusX = this.dotRadiusX;
        double radiusY = this.dotRadiusY;
        this.dotDrawable.setBounds((int) (x - radiusX), (int) (y - radiusY), (int) (x + radiusX), (int) (y + radiusY));
        this.dotDrawable.draw(canvas);
        canvas.restore();
    }

    public final void setStopped(boolean stop) {
        boolean stopNow;
        // stopped ends up false only when layout has run and stop is false; a resume posts the
        // first frame 16 ms later.
        if (this.laidOut && !stop) {
            stopNow = false;
        } else {
            stopNow = true;
        }
        this.stopped = stopNow;
        if (!stopNow) {
            this.handler.postDelayed(this, 16L);
        }
    }

    @Override
    public final void run() {
        long now = this.frameTime = System.currentTimeMillis();
        long last = this.lastFrameTime;
        // The first frame has no previous time, so it draws without moving the dot.
        if (last > 0L) {
            this.deltaSeconds = (now - last) / 1000.0;
            int mode = this.mode;
            double direction = ParcelListHelper.directionFactor(mode);
            // offsetX places the dot across the pad, scaled by the direction factor: with a pad
            // from 40 to 1040, travelX 850 and factor 1, dotX 965 gives (1930 - 1080) / 850 = 1.0.
            this.offsetX = (this.dotX * 2.0 - this.padLeft - this.padRight) * direction / this.travelX;
            int orientation = StringConcatHelper.ordinal(mode);
            // For codes 1 and 3 the velocity is proportional to the gap between target and offset:
            // targetX 0, offset 0.5, factor 1 and speedFactor 5000 give -2500 px/s, about -40 px
            // over a 16 ms frame.
            if (orientation != 0) {
                if (orientation == 1 || orientation == 3) {
                    double factor = ParcelListHelper.directionFactor(this.mode);
                    this.velocityX = (this.targetX - this.offsetX) * factor * this.speedFactor;
                } else if (orientation == 2 || orientation == 4) {
                    double factor = ParcelListHelper.directionFactor(this.mode);
                    this.velocityX = (this.targetY - this.offsetX) * factor * this.speedFactor;
                }
            } else {
                // Code 0 moves both axes: velocityX has no direction factor, and dotY is stepped
                // directly by its own gap.
                double currentY = this.dotY;
                double offsetY = (currentY * 2.0 - this.padTop - this.padBottom) / this.travelY;
                double speed = this.speedFactor;
                this.velocityX = (this.targetX - this.offsetX) * speed;
                this.dotY = (this.targetY - offsetY) * speed * this.deltaSeconds + currentY;
            }
            double nextX = this.velocityX * this.deltaSeconds + this.dotX;
            this.dotX = nextX;
            // In mode 1 the dot is pulled back onto a circle of radius roundPadHeight / 2 -
            // dotRadiusX: with a limit of 400 and an offset of (300, 400) at distance 500, it is
            // scaled by 0.8 to (240, 320).
            if (this.mode == 1) {
                // keep the dot inside the round pad
                double dx = this.centerX - nextX;
                double dy = this.centerY - this.dotY;
                double distance = Math.sqrt(dy * dy + dx * dx);
                double limit = this.roundPadHeight / 2.0F - this.dotRadiusX;
                if (distance > limit) {
                    double cx = this.centerX;
                    this.dotX = (this.dotX - cx) * limit / distance + cx;
                    double cy = this.centerY;
                    this.dotY = (this.dotY - cy) * limit / distance + cy;
                }
            } else {
                int left = this.padLeft;
                int radius = this.dotRadiusX;
                // Otherwise a dot past either pad edge less its radius snaps straight to the
                // position for targetX, the inverse of the offset formula without the direction
                // factor, so targetX 0 means the pad centre.
                if (nextX < left + radius || nextX > this.padRight - radius) {
                    this.dotX = (this.targetX * this.travelX + left + this.padRight) / 2.0;
                }
            }
        }
        this.lastFrameTime = this.frameTime;
        Canvas canvas = null;
        try {
            // lockCanvas can return null, and then the frame is skipped; the canvas is posted only
            // if it was locked.
            canvas = this.holder.lockCanvas(null);
            if (canvas != null) {
                synchronized (this.holder) {
                    draw(canvas);
                }
            }
        } finally {
            if (canvas != null) {
                this.holder.unlockCanvasAndPost(canvas);
            }
        }
        // Dropping pending posts of this runnable keeps a single loop even if setStopped posted
        // extra frames.
        this.handler.removeCallbacks(this);
        // next frame about 16 ms after this one
        if (!this.stopped) {
            // The delay is 16 ms minus the time this run took, so a 5 ms frame waits 11 ms; a
            // frame over 16 ms gets a negative delay and runs as soon as possible.
            this.handler.postDelayed(this, 16L - System.currentTimeMillis() + this.lastFrameTime);
        }
    }
}
