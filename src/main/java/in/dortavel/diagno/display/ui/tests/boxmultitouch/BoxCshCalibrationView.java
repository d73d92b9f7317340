/*
 * Draws a touch calibration grid that covers the view and tracks a single draggable marker over
 * it. onLayout divides the view into cells of about 40dp and places the marker. ACTION_MOVE events
 * drag the marker and flag each cell its centre passes over. onDraw paints flagged cells as filled
 * rectangles and the rest as circles, and tells the CalibrationTestListener once every cell is
 * flagged. The three constructors share identical setup, and drawingCanvas links drawing to
 * layout: once onDraw has run, later layouts keep the existing grid.
 */
package in.dortavel.diagno.display.ui.tests.boxmultitouch;

import app.camera.MultiModeDispatcher;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;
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

import androidx.appcompat.content.res.AppCompatResources;

import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.ui.base.file.FileController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.view.ViewCompat;
import app.ui.view.ViewCache;

import app.layout2.ScreenRect;

import app.calibration.multitouch.BoxViewFunction;

import app.diagnostic.collect.LiveDataObserver;
import in.dortavel.cec.app.R;

public final class BoxCshCalibrationView extends View {
    public static final int $stable = 0;
    public CalibrationTestListener calibrationListener;
    /**
     * Set by the first ACTION_DOWN, which only announces the start; cleared when a later layout
     * rebuilds the grid.
     */
    public boolean calibrationStarted;
    @Nullable
    public final Bitmap coinIcon;
    public final int cellSizeDp;
    /**
     * Caps how many pointers of a move event are read; with the value 1, only pointer index 0 is
     * used.
     */
    public final int pointerLimit;
    /**
     * Lets onDraw report completion once; cleared after the call and set again on each ACTION_UP,
     * so every lift after completion reports it again.
     */
    public boolean doneNotifyPending;
    /**
     * The last canvas given to onDraw; while it is non-null, onLayout returns before rebuilding
     * the grid.
     */
    public Canvas drawingCanvas;
    public boolean firstLayout;
    /**
     * When set, cells in the first row that overlap it start flagged, and it is painted over
     * everything else.
     */
    public RectF highlightRect;
    /**
     * Placed by onLayout under the centre of the last marker and sized to coinIcon.
     */
    @NotNull
    public final RectF iconRect;
    @Nullable
    public String mtBgColor;
    /**
     * Result of parsing mtBgColor; null until a colour parses, and a failed parse leaves the
     * previous value in place.
     */
    public Integer parsedBgColor;
    /**
     * Marker radius in pixels, 40dp times the display density; also the basis of the cell size.
     */
    public float pointerRadius;
    /**
     * Holds exactly one marker, so getSelectedPointer and the ArraysKt.last lookup in onLayout
     * both read the same entry.
     */
    @NotNull
    public final ScreenRect[] pointers;
    /**
     * Marker being dragged in the current gesture; cleared on ACTION_UP.
     */
    @Nullable
    public ScreenRect activePointer;
    /**
     * True once a move leaves no unflagged cell; an empty grid counts as done.
     */
    public boolean calibrationDone;
    /**
     * Cells in row-major order; flag marks a cell the marker has covered or one flagged in advance
     * by highlightRect.
     */
    @NotNull
    public ArrayList calibrationCells;
    @NotNull
    public final Paint cellPaint;
    @NotNull
    public final Paint rectPaint;
    @NotNull
    public Paint markerPaint;
    @NotNull
    public final String wildcardSymbol;
    @Nullable
    public Bitmap touchIconBitmap;
    @Nullable
    public String touchIconUrl;

    public BoxCshCalibrationView(@NotNull Context context) {
        super(context);
        Drawable drawable;
        Intrinsics.checkNotNullParameter(context, "context");
        wildcardSymbol = "*";
        cellSizeDp = 40;
        pointerLimit = 1;
        firstLayout = true;
        doneNotifyPending = true;
        calibrationCells = new ArrayList();
        cellPaint = new Paint();
        rectPaint = new Paint();
        markerPaint = new Paint();
        pointers = new ScreenRect[]{new ScreenRect()};
        iconRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        BitmapFactory.decodeResource(this.getResources(), R.drawable.cell_bitmap);
        this.touchIconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.touch_bitmap);
        drawable = AppCompatResources.getDrawable(this.getContext(), R.drawable.calibration_cell);
        coinIcon = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        setupDrawing(context);
    }

    public BoxCshCalibrationView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        wildcardSymbol = "*";
        cellSizeDp = 40;
        pointerLimit = 1;
        firstLayout = true;
        doneNotifyPending = true;
        calibrationCells = new ArrayList();
        cellPaint = new Paint();
        rectPaint = new Paint();
        markerPaint = new Paint();
        pointers = new ScreenRect[]{new ScreenRect()};
        iconRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        BitmapFactory.decodeResource(this.getResources(), R.drawable.cell_bitmap);
        this.touchIconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.touch_bitmap);
        Drawable drawable = AppCompatResources.getDrawable(this.getContext(), R.drawable.calibration_cell);
        coinIcon = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        setupDrawing(context);
    }

    public BoxCshCalibrationView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        wildcardSymbol = "*";
        cellSizeDp = 40;
        pointerLimit = 1;
        firstLayout = true;
        doneNotifyPending = true;
        calibrationCells = new ArrayList();
        cellPaint = new Paint();
        rectPaint = new Paint();
        markerPaint = new Paint();
        pointers = new ScreenRect[]{new ScreenRect()};
        iconRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        BitmapFactory.decodeResource(this.getResources(), R.drawable.cell_bitmap);
        this.touchIconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.touch_bitmap);
        Drawable drawable = AppCompatResources.getDrawable(this.getContext(), R.drawable.calibration_cell);
        coinIcon = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        setupDrawing(context);
    }

    private final ScreenRect getSelectedPointer() {
        // ArraysKt.first throws on an empty array; pointers always holds its one element, so this
        // returns that marker.
        return (ScreenRect) ArraysKt.first(pointers);
    }

    private final void setCoinIconUrl(String url) {
        if (url != null) {
            // observeForever registers without a lifecycle owner, so the observer stays attached
            // until it is removed explicitly.
            LiveData data = FileController.INSTANCE.loadAsync(url);
            BoxViewFunction onLoaded = new BoxViewFunction(this, 0);
            data.observeForever(new LiveDataObserver(onLoaded, 11));
        }
    }

    public final void setupDrawing(Context context) {
        BoxViewFunction drawing = new BoxViewFunction(this, context);
        Ref.BooleanRef firstExecution = new Ref.BooleanRef();
        // From API 28 the drawing setup is handed to a window-insets listener that shares
        // firstExecution; on older versions it runs at once with a null argument.
        if (Build.VERSION.SDK_INT >= 28) {
            MultiModeDispatcher listener = new MultiModeDispatcher(24, firstExecution, drawing);
            WeakHashMap views = ViewCache.views;
            ViewCompat.setOnApplyWindowInsetsListener(this, listener);
            return;
        }
        drawing.invoke(null);
    }

    @Nullable
    public final String getMtBgColor() {
        return this.mtBgColor;
    }

    @Nullable
    public final String getTouchIconUrl() {
        return this.touchIconUrl;
    }

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        Bitmap touchIcon;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        drawingCanvas = canvas;
        super.onDraw(canvas);
        Canvas localCanvas = drawingCanvas;
        // drawingCanvas has just been set to canvas, so this branch runs on every draw; storing it
        // is what stops onLayout from rebuilding the grid.
        if (localCanvas == null || localCanvas.equals(canvas)) {
            markerPaint.setColor(this.parsedBgColor != null ? this.parsedBgColor.intValue() : Color.WHITE);
            Iterator iterator = this.calibrationCells.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                ScreenRect screenRect = (ScreenRect) next;
                // Flagged cells are filled rectangles in the parsed background colour; unflagged
                // cells are circles inscribed across the cell width, drawn with cellPaint.
                if (screenRect.flag) {
                    Paint paint = markerPaint;
                    Integer num = parsedBgColor;
                    paint.setColor(num != null ? num.intValue() : -1);
                    RectF rectF = screenRect.rect;
                    canvas.drawRect(rectF, markerPaint);
                } else {
                    RectF rectF2 = screenRect.rect;
                    // Example: a 120 by 114 cell at (0,0) gives a circle centred at (60,57) with
                    // radius 60, which overhangs the cell top and bottom by 3 pixels.
                    canvas.drawCircle((rectF2.left + rectF2.right) / 2.0F, (rectF2.top + rectF2.bottom) / 2.0F, rectF2.width() / 2.0F, cellPaint);
                }
            }
            if (calibrationDone) {
                CalibrationTestListener listener = calibrationListener;
                // Notifies only while doneNotifyPending is set, so repeated redraws after
                // completion call the listener once per gesture.
                if (listener != null && doneNotifyPending) {
                    listener.onDoneCalibrationTest();
                    doneNotifyPending = false;
                }
            }
            touchIcon = touchIconBitmap;
            markerPaint.setColor(-65281);
            ScreenRect[] screenRectArray = pointers;
            // The marker is the touch bitmap scaled into its rectangle. Without a bitmap, a circle
            // of pointerRadius is drawn at left+radius, top+radius, which is the rectangle's
            // centre because the rectangle is 2*radius wide.
            if (touchIcon != null) {
                int length = screenRectArray.length;
                int index = 0;
                while (index < length) {
                    canvas.drawBitmap(touchIcon, null, screenRectArray[index].rect, markerPaint);
                    index++;
                }
            } else {
                int arraylength = screenRectArray.length;
                int index = 0;
                while (index < arraylength) {
                    RectF rectF3 = screenRectArray[index].rect;
                    float f = rectF3.left + pointerRadius;
                    float f2 = rectF3.top + pointerRadius;
                    canvas.drawCircle(f, f2, pointerRadius, markerPaint);
                    index++;
                }
            }
            RectF rectF4 = highlightRect;
            // Painted last, so the highlight covers the cells and the marker beneath it.
            if (rectF4 != null) {
                rectPaint.setColor(-16777216);
                canvas.drawRect(rectF4, rectPaint);
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Once onDraw has stored a canvas, further layouts keep the existing grid and marker
        // positions.
        if (drawingCanvas != null) {
            return;
        }
        int width = right - left;
        int height = bottom - top;
        // Layouts after the first but before any draw discard the previous grid and the started
        // state before rebuilding.
        if (!firstLayout) {
            calibrationStarted = false;
            calibrationCells = new ArrayList();
        }
        float density = (float) cellSizeDp;
        float displayDensity = this.getResources().getDisplayMetrics().density;
        pointerRadius = density * displayDensity;
        // the grid is measured in whole pixels of the radius
        float cellSize = (int) pointerRadius;
        // Example: density 2.75 gives pointerRadius 110, so a 1080 by 2280 view yields 20 rows
        // (2280/110 = 20.7) and 9 columns (1080/110 = 9.8).
        int rowCount = (int)(((float) height) / cellSize);
        int columnCount = (int)(((float) width) / cellSize);
        CalibrationTestListener listener = calibrationListener;
        if (listener != null) {
            listener.onRowCount(rowCount, columnCount);
        }
        // Cells are then stretched to fill the view exactly, here 2280/20 = 114 high and 1080/9 =
        // 120 wide. A view shorter or narrower than one cell gives a count of 0, the float
        // division yields Infinity without throwing, and no cells are added.
        float cellHeight = ((float) height) / ((float) rowCount);
        float cellWidth = ((float) width) / ((float) columnCount);
        int row = 0;
        float topOffset = 0.0F;
        while (row < rowCount) {
            float leftOffset = 0.0F;
            for (int col = 0; col < columnCount; col++) {
                ScreenRect cell = new ScreenRect(leftOffset, topOffset, cellWidth, cellHeight);
                RectF localRect = highlightRect;
                if (localRect != null) {
                    float maxY = topOffset + cellHeight;
                    float maxX = leftOffset + cellWidth;
                    float minX = leftOffset;
                    float minY = topOffset;

                    // Only cells in row 0 that overlap highlightRect start flagged; overlaps in
                    // other rows are ignored.
                    boolean intersects = localRect.intersects(minX, minY, maxX, maxY);
                    if (intersects) {
                        int checkRow = 0;
                        if (row == checkRow) {
                            cell.flag = true;
                        }
                    }
                }
                calibrationCells.add(cell);
                leftOffset += cellWidth;
            }
            topOffset += cellHeight;
            row++;
        }
        firstLayout = false;
        // The marker starts centred at 75% of the width and 40% of the height: for 1080 by 2280
        // and radius 110, its square spans 700 to 920 across and 802 to 1022 down.
        float centerX = ((float) width) * 0.75F;
        float centerY = ((float) height) * 0.4F;
        ScreenRect[] arrayOfScreenRect = pointers;
        int index = 0;
        int length = arrayOfScreenRect.length;
        while (index < length) {
            ScreenRect screenRect = arrayOfScreenRect[index];
            RectF pointerRect = screenRect.rect;
            pointerRect.left = centerX - pointerRadius;
            pointerRect.top = centerY - pointerRadius;
            pointerRect.right = centerX + pointerRadius;
            pointerRect.bottom = centerY + pointerRadius;
            screenRect.rect = pointerRect;
            index++;
        }
        // The icon is centred horizontally on the last marker, and its top sits 70% of the
        // marker's height below the marker's top. With a 48-pixel-wide icon and the marker above,
        // left is 810 - 24 = 786 and top is 802 + 154 = 956. coinIcon's width is halved in integer
        // arithmetic, so an odd width shifts the icon by half a pixel.
        RectF localRect3 = ((ScreenRect) ArraysKt.last(arrayOfScreenRect)).rect;
        float iconCenterX = localRect3.left + (localRect3.width() / 2);
        // Throws if the calibration_cell drawable gave no bitmap in the constructor.
        Intrinsics.checkNotNull(coinIcon);
        float iconTopOffset = iconCenterX - coinIcon.getWidth() / 2;
        float iconCenterY = (float)((float)localRect3.height() * 0.7F);
        float iconBottomOffset = (float)((float) localRect3.top + iconCenterY);
        iconRect.left = iconTopOffset;
        iconRect.top = iconBottomOffset;
        float iconRightOffset = (float)(iconRect.left + coinIcon.getWidth());
        float iconTopEdgeOffset = (float)(iconRect.top + coinIcon.getHeight());
        iconRect.right = iconRightOffset;
        iconRect.bottom = iconTopEdgeOffset;
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(@NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getActionMasked();
        int pointerCount = event.getPointerCount();
        // Masked actions 0, 1 and 2 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_MOVE; any
        // other action, such as a second finger going down, is consumed without effect.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Reads at most pointerLimit pointers, so with the limit of 1 only the first
                    // finger drags the marker.
                    int loopEnd = pointerCount >= pointerLimit ? pointerLimit : pointerCount;
                    int x = 0;
                    while (x < loopEnd) {
                        int pointerIndex = x;
                        float pointerX = event.getX(pointerIndex);
                        float pointerY = event.getY(pointerIndex);
                        // The marker chosen at the start of a gesture stays in activePointer until
                        // ACTION_UP.
                        ScreenRect pointer = activePointer != null ? activePointer : getSelectedPointer();
                        activePointer = pointer;
                        if (pointer != null) {
                            RectF movedRect = pointer.rect;
                            movedRect.left = pointerX - pointerRadius;
                            movedRect.top = pointerY - pointerRadius;
                            movedRect.right = pointerX + pointerRadius;
                            movedRect.bottom = pointerY + pointerRadius;
                            pointer.rect = movedRect;
                        }
                        x++;
                    }
                    Iterator iterator = calibrationCells.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                    while (iterator.hasNext()) {
                        Object cellObject = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(cellObject, "next(...)");
                        ScreenRect cell = (ScreenRect) cellObject;
                        // A cell is flagged when a marker's centre lies inside it. RectF.contains
                        // includes the left and top edges but not the right and bottom, so a
                        // centre on a shared edge flags only the cell to its right or below.
                        if (!cell.flag) {
                            for (ScreenRect pointer : pointers) {
                                RectF cellRect = cell.rect;
                                RectF pointerRect = pointer.rect;
                                float pointerCenterX = pointerRect.left + (pointerRect.width() / 2);
                                RectF pointerRect2 = pointer.rect;
                                float pointerCenterY = pointerRect2.top + (pointerRect2.height() / 2);
                                if (cellRect.contains(pointerCenterX, pointerCenterY)) {
                                    cell.flag = true;
                                    break;
                                }
                            }
                        }
                    }
                    Iterable calibrationCellsIterable = calibrationCells;
                    Iterator calibrationCellsIterator = calibrationCellsIterable.iterator();
                    // Completion is decided by searching for the first cell still unflagged;
                    // finding none, or having no cells at all, sets calibrationDone.
                    Object firstUnmarkedCell = null;
                    while (calibrationCellsIterator.hasNext()) {
                        Object cellObject = calibrationCellsIterator.next();
                        if (!((ScreenRect) cellObject).flag) {
                            firstUnmarkedCell = cellObject;
                            break;
                        }
                    }
                    calibrationDone = firstUnmarkedCell == null ? true : false;
                    invalidate();
                    return true;
                }

                return true;
            }
            // Lifting the finger ends the drag and re-arms the completion callback for the next
            // draw.
            activePointer = null;
            doneNotifyPending = true;
            invalidate();
            return true;
        }
        // The first press only starts the test and notifies the listener; that press itself does
        // not move the marker.
        if (!calibrationStarted) {
            CalibrationTestListener listener = calibrationListener;
            if (listener != null) {
                listener.onStartCalibrationTest();
            }
            calibrationStarted = true;
            return true;
        }
        float touchX = event.getX(0);
        float touchY = event.getY(0);
        ScreenRect selectedPointer = getSelectedPointer();
        if (selectedPointer == null) {
            return false;
        }
        RectF selectedRect = selectedPointer.rect;
        float halfWidth = selectedRect.width() / 2;
        float halfHeight = selectedRect.height() / 2;
        // Later presses recentre the marker on the touch point and keep its size.
        selectedPointer.rect = new RectF(touchX - halfWidth, touchY - halfHeight, touchX + halfWidth, touchY + halfHeight);
        invalidate();
        return true;
    }

    public final void setMtBgColor(@Nullable String color) {
        mtBgColor = color;
        // A null colour only records the string; parsedBgColor and the paints keep their earlier
        // values.
        if (color != null) {
            try {
                // Color.parseColor throws IllegalArgumentException for an unknown colour. The
                // catch then sets a white background without touching parsedBgColor or cellPaint,
                // so any colour parsed earlier is kept.
                parsedBgColor = Color.parseColor(mtBgColor);
                cellPaint.setColor(getContext().getColor(R.color.option_selected));
                Integer defaultColor = parsedBgColor;
                if (defaultColor != null) {
                    setBackgroundColor(defaultColor.intValue());
                } else {
                    setBackgroundColor(Color.WHITE);
                }
            } catch (Exception e) {
                setBackgroundColor(Color.WHITE);
            }
        }
    }

    public final void setOnCalibrationDoneListener(@NotNull CalibrationTestListener calibrationTestListener) {
        Intrinsics.checkNotNullParameter(calibrationTestListener, "calibrationTestListener");
        calibrationListener = calibrationTestListener;
    }

    public final void setTouchIconUrl(@Nullable String url) {
        touchIconUrl = url;
        if (url != null) {
            // Loads the icon asynchronously; each call registers another observer that is never
            // tied to a lifecycle.
            LiveData data = FileController.INSTANCE.loadAsync(url);
            BoxViewFunction onLoaded = new BoxViewFunction(this, 2);
            data.observeForever(new LiveDataObserver(onLoaded, 11));
        }
    }

    /** Read by the window-insets listener (MultiModeDispatcher) to have this class initialised first. */
    public static int STATIC_INIT;
}
