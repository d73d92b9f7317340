/*
 * Runs a touch-coverage test: the view is split into a grid of roughly 40 dp cells, a single
 * marker follows the finger, and each cell the marker's centre enters is marked as covered.
 * onLayout builds the grid and parks the marker, onTouchEvent moves the marker and updates
 * coverage, and onDraw paints covered cells as filled rectangles and open ones as circles. A
 * CalibrationTestListener hears when the first touch starts the test, how many rows and columns
 * the grid has, and, from onDraw, when every cell is covered. The grid is only built before the
 * first draw, because onLayout checks drawCanvas, which onDraw sets.
 */
package in.dortavel.diagno.display.ui.tests.fcheckmultitouch;

import app.camera.MultiModeDispatcher;

import app.ui.tests.HitArea;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.core.graphics.drawable.DrawableKt;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.diagnostic.collect.LiveDataObserver;

import androidx.appcompat.content.res.AppCompatResources;

import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.ui.base.file.FileController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;

import multitouch2.CalibrationCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.view.ViewCache;
import androidx.core.view.ViewCompat;
import in.dortavel.cec.app.R;

public final class FCheckCshCalibrationView extends View {
    /**
     * Receives start, grid size and completion; each use checks for null.
     */
    public CalibrationTestListener calibrationListener;
    /**
     * False until the first touch-down, which only starts the test; later downs move the marker.
     */
    public boolean calibrationStarted;
    public final int cellSizeDp;
    public final Paint cellPaint;
    /**
     * Grid of HitArea cells in row-major order, filled by onLayout.
     */
    public ArrayList cells;
    /**
     * Arms the completion callback: starts true, is cleared when onDraw reports completion and is
     * set again on each finger lift.
     */
    public boolean doneNotified;
    /**
     * Marker dragged in the current gesture; cleared on finger lift and re-picked from the first
     * marker on the next move.
     */
    public HitArea activePointer;
    /**
     * True when the last move left no unselected cell.
     */
    public boolean allDone;
    public Integer bgColor;
    public final Bitmap coinBitmap;
    /**
     * Last canvas passed to onDraw; once non-null, onLayout no longer rebuilds the grid.
     */
    public Canvas drawCanvas;
    /**
     * True until the first grid build; later builds clear cells first so cells are not appended
     * twice.
     */
    public boolean firstLayout;
    public final Paint highlightPaint;
    public RectF highlightRect;
    public final RectF iconRect;
    public final int maxPointers;
    public String mtBgColor;
    public Paint pointPaint;
    /**
     * Marker radius in pixels, set in onLayout to cellSizeDp times the display density.
     */
    public float pointRadius;
    /**
     * Markers moved by touch; the constructors create exactly one.
     */
    public final HitArea[] pointers;
    public final String separator;
    public Bitmap touchBitmap;
    public String touchIconUrl;
    public static final int ZERO = 0;

    /**
     * Returns the first marker, or null if the array is empty.
     */
    private final HitArea getSelectedPointer() {
        return (HitArea) ArraysKt.firstOrNull(this.pointers);
    }

    /**
     * Starts an asynchronous load of the file and observes the result for ever through a
     * CalibrationCallback built with 0; a null URL does nothing, and each non-null call registers
     * another observer.
     */
    private final void setCoinIconUrl(String str) {
        if (str != null) {
            LiveData iconData = FileController.INSTANCE.loadAsync(str);
            CalibrationCallback callback = new CalibrationCallback(this, 0);
            iconData.observeForever(new LiveDataObserver(callback, 2));
        }
    }

    /**
     * On API 28 and above the callback goes to a MultiModeDispatcher installed as this view's
     * window-insets listener, sharing a fresh BooleanRef with it; on older versions the callback
     * runs straight away with null.
     */
    public final void initialize(Context context) {
        CalibrationCallback callback = new CalibrationCallback(this, context);
        Ref.BooleanRef handled = new Ref.BooleanRef();
        if (Build.VERSION.SDK_INT >= 28) {
            MultiModeDispatcher dispatcher = new MultiModeDispatcher(26, handled, callback);
            WeakHashMap viewMap = ViewCache.viewMap;
            ViewCompat.setOnApplyWindowInsetsListener(this, dispatcher);
            return;
        }
        callback.invoke(null);
    }

    @Nullable
    public final String getMtBgColor() {
        return this.mtBgColor;
    }

    @Nullable
    public final String getTouchIconUrl() {
        return this.touchIconUrl;
    }

    @Override // android.view.View
    public final void onDraw(@NotNull Canvas canvas) {
        // Stored first, so both the check below and onLayout's gate see this canvas.
        this.drawCanvas = canvas;
        super.onDraw(canvas);
        Canvas currentCanvas = this.drawCanvas;
        boolean sameCanvas = false;
        // Because the field was just set to this canvas, the condition holds and the body runs on
        // every draw.
        if (currentCanvas == null || currentCanvas.equals(canvas)) {
            sameCanvas = true;
        }
        if (sameCanvas) {
            Paint paint = this.pointPaint;
            Integer num = this.bgColor;
            // A missing bgColor falls back to -1, the same value setMtBgColor uses when parsing
            // fails.
            paint.setColor(num != null ? num.intValue() : -1);
            Iterator it = this.cells.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                HitArea hitArea = (HitArea) next;
                // Covered cells are filled with the background colour; open ones get a circle of
                // the cell's width in cellPaint, centred in the cell.
                if (hitArea.selected) {
                    Paint paint2 = this.pointPaint;
                    Integer num2 = this.bgColor;
                    paint2.setColor(num2 != null ? num2.intValue() : -1);
                    canvas.drawRect(hitArea.bounds, this.pointPaint);
                } else {
                    RectF rectF = hitArea.bounds;
                    canvas.drawCircle((rectF.left + rectF.right) / 2.0f, (rectF.top + rectF.bottom) / 2.0f, rectF.width() / 2.0f, this.cellPaint);
                }
            }
            // Completion is reported here only while allDone and doneNotified are both true, and
            // doneNotified is then cleared, so it fires on the first draw after the grid fills and
            // again on the draw after each later finger lift.
            if (this.allDone) {
                CalibrationTestListener calibrationTestListener = this.calibrationListener;
                boolean z = false;
                if (calibrationTestListener != null && this.doneNotified) {
                    z = true;
                }
                if (z) {
                    calibrationTestListener.onDoneCalibrationTest();
                    this.doneNotified = false;
                }
            }
            Bitmap bitmap = this.touchBitmap;
            this.pointPaint.setColor(-65281);
            // With a touch bitmap the marker image is scaled into each marker's bounds; without
            // one a circle of pointRadius is drawn, centred one radius right of and below the
            // bounds' top-left corner.
            if (bitmap != null) {
                for (HitArea pointer : this.pointers) {
                    canvas.drawBitmap(bitmap, null, pointer.bounds, this.pointPaint);
                }
            } else {
                for (HitArea pointer : this.pointers) {
                    RectF rectF2 = pointer.bounds;
                    canvas.drawCircle(rectF2.left + this.pointRadius, rectF2.top + this.pointRadius, this.pointRadius, this.pointPaint);
                }
            }
            // highlightRect is only painted when something has set it.
            RectF rectF3 = this.highlightRect;
            if (rectF3 != null) {
                Paint paint3 = this.highlightPaint;
                paint3.setColor(-16777216);
                canvas.drawRect(rectF3, paint3);
            }
        }
    }

    @Override // android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // Lays out the grid only before the first draw; once onDraw has stored a canvas, later
        // layout passes leave cells and marker as they are.
        if (this.drawCanvas == null) {
            int i5 = i3 - i;
            int i6 = i4 - i2;
            if (!this.firstLayout) {
                this.calibrationStarted = false;
                this.cells = new ArrayList();
            }
            // The radius doubles as the cell size, truncated to whole pixels: at density 2.75, 40
            // dp gives 110.
            float cellSize = (int) (this.pointRadius = this.cellSizeDp * getResources().getDisplayMetrics().density);
            // Rows and columns count the whole cells that fit, and each cell is then stretched so
            // the grid fills the view exactly: e.g. 1080x2000 px with cell size 110 gives 18 rows
            // and 9 columns of 120x111.1 px cells. If the view is smaller than one cell a count is
            // zero and the loops add no cells.
            int i7 = (int) (i6 / cellSize);
            int i8 = (int) (i5 / cellSize);
            CalibrationTestListener calibrationTestListener = this.calibrationListener;
            if (calibrationTestListener != null) {
                calibrationTestListener.onRowCount(i7, i8);
            }
            float f = (float) i6 / i7;
            float f2 = (float) i5 / i8;
            float f3 = 0.0f;
            for (int i9 = 0; i9 < i7; i9++) {
                float f4 = 0.0f;
                for (int i10 = 0; i10 < i8; i10++) {
                    // Cells are built row by row from the running left and top edges and the
                    // stretched width and height.
                    HitArea hitArea = new HitArea(f4, f3, f2, f);
                    RectF rectF = this.highlightRect;
                    // Only first-row cells that overlap highlightRect start out covered.
                    if (rectF != null && rectF.intersects(f4, f3, f4 + f2, f3 + f) && i9 == 0) {
                        hitArea.selected = true;
                    }
                    this.cells.add(hitArea);
                    f4 += f2;
                }
                f3 += f;
            }
            this.firstLayout = false;
            // Every marker is parked as a square of side 2 x pointRadius centred at 75% of the
            // width and 40% of the height.
            for (HitArea pointer : this.pointers) {
                float f5 = i5 * 0.75f;
                float f6 = i6 * 0.4f;
                RectF rectF2 = pointer.bounds;
                float f7 = this.pointRadius;
                rectF2.left = f5 - f7;
                rectF2.top = f6 - f7;
                rectF2.right = f5 + f7;
                rectF2.bottom = f6 + f7;
                pointer.bounds = rectF2;
            }
            // iconRect takes the coin bitmap's pixel size, centred horizontally on the first
            // marker with its top 70% of the way down the marker; requireNonNull throws if the
            // calibration_cell drawable was not found.
            RectF bounds = ((HitArea) ArraysKt.first(this.pointers)).bounds;
            float width = (bounds.width() / 2) + bounds.left;
            Bitmap bitmap = Objects.requireNonNull(this.coinBitmap);
            float width2 = width - (bitmap.getWidth() / 2);
            RectF rectF3 = this.iconRect;
            rectF3.left = width2;
            rectF3.top = bounds.top + (bounds.height() * 0.7f);
            rectF3.right = rectF3.left + bitmap.getWidth();
            rectF3.bottom = rectF3.top + bitmap.getHeight();
            invalidate();
        }
    }

    @Override // android.view.View
    public final boolean onTouchEvent(@NotNull MotionEvent event) {
        // Masked actions 0, 1 and 2 are down, up and move; any other action is consumed without
        // effect.
        int actionMasked = event.getActionMasked();
        int pointerCount = event.getPointerCount();
        if (actionMasked == 0) {
            // The first down only starts the test, so it neither moves the marker nor covers a
            // cell.
            if (!this.calibrationStarted) {
                CalibrationTestListener calibrationTestListener = this.calibrationListener;
                if (calibrationTestListener != null) {
                    calibrationTestListener.onStartCalibrationTest();
                }
                this.calibrationStarted = true;
            } else {
                // Later downs jump the first marker to be centred on the first finger, keeping its
                // size, and consume the event; with no marker the event is declined.
                float x = event.getX(0);
                float y = event.getY(0);
                HitArea selectedPointer = getSelectedPointer();
                if (selectedPointer != null) {
                    RectF bounds = selectedPointer.bounds;
                    float halfWidth = bounds.width() / 2;
                    float halfHeight = bounds.height() / 2;
                    selectedPointer.bounds = new RectF(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
                    invalidate();
                    return true;
                }
                return false;
            }
        } else {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    return true;
                }
                // Only the first maxPointers fingers, one by default, steer the marker.
                int i = this.maxPointers;
                if (pointerCount >= i) {
                    pointerCount = i;
                }
                for (int i2 = 0; i2 < pointerCount; i2++) {
                    float x2 = event.getX(i2);
                    float y2 = event.getY(i2);
                    // Every finger index moves the same activePointer, so with several fingers the
                    // last index wins.
                    HitArea hitArea = this.activePointer;
                    if (hitArea == null) {
                        hitArea = getSelectedPointer();
                    }
                    this.activePointer = hitArea;
                    if (hitArea != null) {
                        RectF rectF = hitArea.bounds;
                        float f = this.pointRadius;
                        rectF.left = x2 - f;
                        rectF.top = y2 - f;
                        rectF.right = x2 + f;
                        rectF.bottom = y2 + f;
                        hitArea.bounds = rectF;
                    }
                }
                // A cell is covered when any marker's centre lies inside its bounds, and covered
                // cells are skipped and never uncovered here; e.g. a cell spanning 120..240 by
                // 111..222 is covered by a marker centred at (180,150).
                Iterator it = this.cells.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    HitArea cell = (HitArea) next;
                    if (!cell.selected) {
                        for (HitArea pointer : this.pointers) {
                            RectF cellBounds = cell.bounds;
                            RectF pointerBounds = pointer.bounds;
                            if (cellBounds.contains((pointerBounds.width() / 2) + pointerBounds.left, pointerBounds.top + (pointerBounds.height() / 2))) {
                                cell.selected = true;
                                break;
                            }
                        }
                    }
                }
                // the test is done once no cell is left unselected
                ArrayList arrayList = this.cells;
                Iterator it2 = arrayList.iterator();
                Object firstOpen;
                while (true) {
                    if (!it2.hasNext()) {
                        firstOpen = null;
                        break;
                    }
                    Object next2 = it2.next();
                    if (!((HitArea) next2).selected) {
                        firstOpen = next2;
                        break;
                    }
                }
                // An empty grid has no open cell, so the first move already counts as done.
                this.allDone = firstOpen == null;
                invalidate();
            } else {
                // Lifting the finger drops the dragged marker and re-arms completion; the redraw
                // then reports it if the grid is already full.
                this.activePointer = null;
                this.doneNotified = true;
                invalidate();
            }
        }
        return true;
    }

    /**
     * The string is stored even when null, but only a non-null value changes colours. On success
     * bgColor and the background take the parsed colour and open cells use option_selected; if
     * parsing throws, the background becomes -1 and bgColor and cellPaint keep their earlier
     * values.
     */
    public final void setMtBgColor(@Nullable String str) {
        this.mtBgColor = str;
        if (str != null) {
            try {
                this.bgColor = Integer.valueOf(Color.parseColor(str));
                this.cellPaint.setColor(getContext().getColor(R.color.option_selected));
                Integer num = this.bgColor;
                setBackgroundColor(num != null ? num.intValue() : -1);
            } catch (Exception e) {
                setBackgroundColor(-1);
            }
        }
    }

    public final void setOnCalibrationDoneListener(@NotNull CalibrationTestListener calibrationTestListener) {
        this.calibrationListener = calibrationTestListener;
    }

    /**
     * Same pattern as setCoinIconUrl, but with a CalibrationCallback built with 1; each non-null
     * call adds another permanent observer.
     */
    public final void setTouchIconUrl(@Nullable String str) {
        this.touchIconUrl = str;
        if (str != null) {
            LiveData iconData = FileController.INSTANCE.loadAsync(str);
            CalibrationCallback callback = new CalibrationCallback(this, 1);
            iconData.observeForever(new LiveDataObserver(callback, 2));
        }
    }

    /**
     * All three constructors set the same defaults: 40 dp cells, one marker, completion armed and
     * the marker image from touch_bitmap, with coinBitmap null when calibration_cell is missing.
     * initialize runs last, after every field is set.
     */
    public FCheckCshCalibrationView(@NotNull Context context) {
        super(context);
        this.separator = "*";
        this.cellSizeDp = 40;
        this.maxPointers = 1;
        this.firstLayout = true;
        this.doneNotified = true;
        this.cells = new ArrayList();
        this.cellPaint = new Paint();
        this.highlightPaint = new Paint();
        this.pointPaint = new Paint();
        this.pointers = new HitArea[]{new HitArea()};
        this.iconRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        BitmapFactory.decodeResource(getResources(), R.drawable.cell_bitmap);
        this.touchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.touch_bitmap);
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.calibration_cell);
        this.coinBitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        initialize(context);
    }

    public FCheckCshCalibrationView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        this.separator = "*";
        this.cellSizeDp = 40;
        this.maxPointers = 1;
        this.firstLayout = true;
        this.doneNotified = true;
        this.cells = new ArrayList();
        this.cellPaint = new Paint();
        this.highlightPaint = new Paint();
        this.pointPaint = new Paint();
        this.pointers = new HitArea[]{new HitArea()};
        this.iconRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        BitmapFactory.decodeResource(getResources(), R.drawable.cell_bitmap);
        this.touchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.touch_bitmap);
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.calibration_cell);
        this.coinBitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        initialize(context);
    }

    public FCheckCshCalibrationView(@NotNull Context context, @NotNull AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.separator = "*";
        this.cellSizeDp = 40;
        this.maxPointers = 1;
        this.firstLayout = true;
        this.doneNotified = true;
        this.cells = new ArrayList();
        this.cellPaint = new Paint();
        this.highlightPaint = new Paint();
        this.pointPaint = new Paint();
        this.pointers = new HitArea[]{new HitArea()};
        this.iconRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        BitmapFactory.decodeResource(getResources(), R.drawable.cell_bitmap);
        this.touchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.touch_bitmap);
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.calibration_cell);
        this.coinBitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        initialize(context);
    }

    /** Read by the window-insets listener (MultiModeDispatcher) to have this class initialised first. */
    public static int STATIC_INIT;
}
