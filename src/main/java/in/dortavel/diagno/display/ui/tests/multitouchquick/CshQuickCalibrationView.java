/*
 * Builds a grid of cells of about 30 dp that the user marks by dragging up to five fingers across
 * the view, and reports progress to a CalibrationTestListener. onLayout sizes the grid and places
 * the help, icon and coin rects. onTouchEvent keeps a square box per finger slot, marks each cell
 * holding a box centre and recomputes allCellsDone. onDraw paints marked cells in the background
 * colour and the rest as circles, firing onDoneCalibrationTest once per lift when the grid is
 * full. Lifting the last finger after a move, before every cell is marked, reports onDragFailed.
 * The setters load the colour and the two icon URLs.
 */
package in.dortavel.diagno.display.ui.tests.multitouchquick;

import app.camera.MultiModeDispatcher;

import app.geometry.SelectableRect;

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
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.core.content.res.ResourcesCompat;

import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.ui.base.file.FileController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.diagnostic.collect.LiveDataObserver;

import callbacks.CalibrationViewCallback;

import androidx.core.view.ViewCompat;
import app.ui.view.ViewCache;
import in.dortavel.cec.app.R;

/**
 * Quick multi-touch test overlay: a grid of cells that are cleared by dragging
 * up to five fingers across the display.
 */
public final class CshQuickCalibrationView extends View {

    public final String marker;
    /**
     * Target cell edge and finger-box half-size in dp; the same number also serves as the fallback
     * radius in pixels when density gives 0.
     */
    public final float cellSizeDp;
    /**
     * Number of finger slots tracked; pointer indexes at or beyond this are ignored.
     */
    public final int maxPointers;
    /**
     * Parsed background colour; when it is null, marked cells are drawn white (-1).
     */
    public Integer mtBgColorValue;
    public String mtBgColor;
    public String touchIconUrl;
    public String coinIconUrl;
    /**
     * True until the first grid build; later builds, which can only happen before any draw, first
     * discard the old grid and reset calibrationStarted.
     */
    public boolean firstLayout;
    /**
     * Set by the first down event, which only starts the test and places no finger.
     */
    public boolean calibrationStarted;
    /**
     * True once a move finds no unmarked cell; onDraw acts on it.
     */
    public boolean allCellsDone;
    /**
     * Allows one onDoneCalibrationTest call; it is cleared after the call and set again when the
     * last finger lifts.
     */
    public boolean doneNotified;
    /**
     * Pixel half-size of each finger box, equal to density times cellSizeDp; the cell size is this
     * value truncated.
     */
    public float touchRadius;
    /**
     * If set at layout time, first-row cells overlapping it start marked, and onDraw fills it
     * opaque black.
     */
    public RectF wipedArea;
    /**
     * Row-major grid, with rows from top to bottom and columns from left to right.
     */
    public ArrayList<SelectableRect> cells;
    public CalibrationTestListener calibrationListener;
    public final Paint circlePaint;
    public final Paint wipePaint;
    public Paint markPaint;
    /**
     * One box per finger slot, indexed by the event's pointer index; an empty rect of zero size
     * counts as no finger in the cell test.
     */
    public final SelectableRect[] pointers;
    public final Bitmap iconBitmap;
    public final RectF helpRect;
    public final RectF iconRect;
    public final RectF coinRect;
    /**
     * Stays true until the first move event; while it is true, lifting fingers does not report a
     * failed drag.
     */
    public boolean dragNotStarted;
    public boolean dragFailable;
    public String helpMsg;
    public static final int DEFAULT_STATE = 0;
    /**
     * Canvas of the latest draw; once it is non-null, onLayout keeps the existing grid.
     */
    public Canvas lastCanvas;

    /**
     * All three constructors set the same defaults: doneNotified starts true so the first
     * completion is reported, and five empty finger boxes exist before initIcons runs.
     */
    public CshQuickCalibrationView(@NotNull Context context) {
        super(context);
        this.marker = "*";
        this.cellSizeDp = 30.0f;
        this.maxPointers = 5;
        this.firstLayout = true;
        this.doneNotified = true;
        this.cells = new ArrayList();
        this.circlePaint = new Paint();
        this.wipePaint = new Paint();
        this.markPaint = new Paint();
        this.dragNotStarted = true;
        this.dragFailable = true;
        this.helpMsg = "Drag to clean the whole display";
        this.pointers = new SelectableRect[5];
        for (int i = 0; i < 5; i++) {
            this.pointers[i] = new SelectableRect();
        }
        this.helpRect = new RectF();
        this.iconRect = new RectF();
        this.coinRect = new RectF();
        ResourcesCompat.getFont(getContext(), R.font.calibration_font);
        BitmapFactory.decodeResource(getResources(), R.drawable.cell_bitmap);
        BitmapFactory.decodeResource(getResources(), R.drawable.touch_bitmap);
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.calibration_cell);
        // The cell drawable is rendered at its intrinsic size, and iconBitmap is null when the
        // drawable resolves to null.
        this.iconBitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        new TextPaint();
        initIcons(context);
    }

    public CshQuickCalibrationView(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        this.marker = "*";
        this.cellSizeDp = 30.0f;
        this.maxPointers = 5;
        this.firstLayout = true;
        this.doneNotified = true;
        this.cells = new ArrayList();
        this.circlePaint = new Paint();
        this.wipePaint = new Paint();
        this.markPaint = new Paint();
        this.dragNotStarted = true;
        this.dragFailable = true;
        this.helpMsg = "Drag to clean the whole display";
        this.pointers = new SelectableRect[5];
        for (int i = 0; i < 5; i++) {
            this.pointers[i] = new SelectableRect();
        }
        this.helpRect = new RectF();
        this.iconRect = new RectF();
        this.coinRect = new RectF();
        ResourcesCompat.getFont(getContext(), R.font.calibration_font);
        BitmapFactory.decodeResource(getResources(), R.drawable.cell_bitmap);
        BitmapFactory.decodeResource(getResources(), R.drawable.touch_bitmap);
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.calibration_cell);
        this.iconBitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        new TextPaint();
        initIcons(context);
    }

    public CshQuickCalibrationView(@NotNull Context context, @NotNull AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.marker = "*";
        this.cellSizeDp = 30.0f;
        this.maxPointers = 5;
        this.firstLayout = true;
        this.doneNotified = true;
        this.cells = new ArrayList();
        this.circlePaint = new Paint();
        this.wipePaint = new Paint();
        this.markPaint = new Paint();
        this.dragNotStarted = true;
        this.dragFailable = true;
        this.helpMsg = "Drag to clean the whole display";
        this.pointers = new SelectableRect[5];
        for (int i = 0; i < 5; i++) {
            this.pointers[i] = new SelectableRect();
        }
        this.helpRect = new RectF();
        this.iconRect = new RectF();
        this.coinRect = new RectF();
        ResourcesCompat.getFont(getContext(), R.font.calibration_font);
        BitmapFactory.decodeResource(getResources(), R.drawable.cell_bitmap);
        BitmapFactory.decodeResource(getResources(), R.drawable.touch_bitmap);
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.calibration_cell);
        this.iconBitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        new TextPaint();
        initIcons(context);
    }

    /**
     * Integer percentage of marked cells, rounded down: 37 of 40 gives 3700/40 = 92. An empty grid
     * gives 0 instead of dividing by zero.
     */
    private final int getCompletionPercent() {
        if (this.cells.isEmpty()) {
            return 0;
        }
        int done = 0;
        for (SelectableRect cell : this.cells) {
            if (cell.active) {
                done++;
            }
        }
        return (done * 100) / this.cells.size();
    }

    /**
     * On API 28 and above the callback is handed to a window-insets listener set through
     * ViewCompat, together with a shared BooleanRef; below that it runs at once with a null
     * argument.
     */
    public final void initIcons(Context context) {
        CalibrationViewCallback callback = new CalibrationViewCallback(this, context);
        Ref.BooleanRef sharedRef = new Ref.BooleanRef();
        if (Build.VERSION.SDK_INT >= 28) {
            WeakHashMap weakHashMap = ViewCache.viewMap;
            ViewCompat.setOnApplyWindowInsetsListener(this, new MultiModeDispatcher(6, sharedRef, callback));
            return;
        }
        callback.invoke((Object) null);
    }

    @Nullable
    public final String getCoinIconUrl() {
        return this.coinIconUrl;
    }

    @NotNull
    public final String getHelpMsg() {
        return this.helpMsg;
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
        // Recording the canvas here also makes later onLayout passes keep the current grid.
        this.lastCanvas = canvas;
        super.onDraw(canvas);
        Canvas canvas2 = this.lastCanvas;
        if (canvas2 == null || canvas2.equals(canvas)) {
            this.markPaint.setColor(this.mtBgColorValue != null ? this.mtBgColorValue.intValue() : -1);
            Iterator iterator = this.cells.iterator();
            while (iterator.hasNext()) {
                SelectableRect cell = (SelectableRect) iterator.next();
                // Marked cells are filled with the background colour, or white when none was
                // parsed; unmarked cells get a circle in circlePaint whose diameter equals the
                // cell width.
                if (cell.active) {
                    this.markPaint.setColor(this.mtBgColorValue != null ? this.mtBgColorValue.intValue() : -1);
                    canvas.drawRect(cell.bounds, this.markPaint);
                } else {
                    canvas.drawCircle((cell.bounds.left + cell.bounds.right) / 2.0f, (cell.bounds.top + cell.bounds.bottom) / 2.0f, cell.bounds.width() / 2.0f, this.circlePaint);
                }
            }
            // Completion is reported from drawing, not from touch: after a move sets allCellsDone,
            // the next frame calls the listener once and clears doneNotified until fingers lift.
            if (this.allCellsDone) {
                CalibrationTestListener calibrationTestListener = this.calibrationListener;
                if (calibrationTestListener != null && this.doneNotified) {
                    calibrationTestListener.onDoneCalibrationTest();
                    this.doneNotified = false;
                }
            }
            if (this.wipedArea != null) {
                this.wipePaint.setColor(-16777216);
                canvas.drawRect(this.wipedArea, this.wipePaint);
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // After the first draw, layout passes leave the grid, the finger boxes and the rects as
        // they are.
        if (this.lastCanvas != null) {
            return;
        }
        int viewHeight = bottom - top;
        if (!this.firstLayout) {
            this.calibrationStarted = false;
            this.cells = new ArrayList();
        }
        float width = (float) (right - left);
        float height = (float) viewHeight;
        // Example: density 3 gives a 90 px radius and cell size, so a 1080x2340 view gets 26 rows
        // by 12 columns. A 1000 px width gets 11 columns, stretched to about 90.9 px each so the
        // grid fills the view.
        this.touchRadius = getResources().getDisplayMetrics().density * this.cellSizeDp;
        float cellSize = (float) ((int) this.touchRadius);
        int rows = (int) (height / cellSize);
        int columns = (int) (width / cellSize);
        CalibrationTestListener calibrationTestListener = this.calibrationListener;
        if (calibrationTestListener != null) {
            calibrationTestListener.onRowCount(rows, columns);
        }
        float cellHeight = height / ((float) rows);
        float cellWidth = width / ((float) columns);
        float cellTop = 0.0f;
        for (int row = 0; row < rows; row++) {
            float cellLeft = 0.0f;
            for (int column = 0; column < columns; column++) {
                SelectableRect selectableRect = new SelectableRect(cellLeft, cellTop, cellWidth, cellHeight);
                RectF rectF = this.wipedArea;
                if (rectF != null && rectF.intersects(cellLeft, cellTop, cellLeft + cellWidth, cellTop + cellHeight) && row == 0) {
                    selectableRect.active = true;
                }
                this.cells.add(selectableRect);
                cellLeft += cellWidth;
            }
            cellTop += cellHeight;
        }
        this.firstLayout = false;
        if (this.touchRadius == 0.0f) {
            this.touchRadius = this.cellSizeDp;
        }
        // Every finger box starts centred at 75% of the width and 40% of the height, and the first
        // box anchors the coin and icon rects below.
        for (int i = 0; i < this.pointers.length; i++) {
            placeTouchPoint(0.75f * width, 0.4f * height, i);
        }
        this.helpRect.left = 0.15f * width;
        this.helpRect.top = 0.42f * height;
        this.helpRect.right = 0.85f * width;
        this.helpRect.bottom = 0.54f * height;
        RectF rectF2 = ((SelectableRect) ArraysKt.first(this.pointers)).bounds;
        float centerX = rectF2.left + (((float) rectF2.width()) / 2.0f);
        Bitmap bitmap = this.iconBitmap;
        // The bitmap-sized coin rect is centred horizontally on that box and starts 70% of the box
        // height below its top. With a 90 px radius the box is 180 px tall, so the coin starts 126
        // px down.
        this.coinRect.left = centerX - ((float) (bitmap.getWidth() / 2));
        this.coinRect.top = (rectF2.height() * 0.7f) + rectF2.top;
        this.coinRect.right = this.coinRect.left + ((float) bitmap.getWidth());
        this.coinRect.bottom = this.coinRect.top + ((float) bitmap.getHeight());
        // The icon rect runs from 10% into the help rect to the finger box's left edge, and covers
        // 20% to 80% of the help rect's height.
        this.iconRect.left = this.helpRect.left + (this.helpRect.width() * 0.1f);
        this.iconRect.top = this.helpRect.top + (this.helpRect.height() * 0.2f);
        this.iconRect.right = rectF2.left;
        this.iconRect.bottom = this.helpRect.top + (this.helpRect.height() * 0.8f);
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(@NotNull MotionEvent motionEvent) {
        // Masked actions are 0 down, 5 pointer down, 6 pointer up, 1 up and 2 move; every event is
        // consumed.
        int actionMasked = motionEvent.getActionMasked();
        int actionIndex = motionEvent.getActionIndex();
        int pointerCount = motionEvent.getPointerCount();
        if (actionMasked == 0) {
            // The first down only starts the test; its finger is not placed, so that gesture marks
            // cells only once it moves.
            if (!this.calibrationStarted) {
                CalibrationTestListener calibrationTestListener = this.calibrationListener;
                if (calibrationTestListener != null) {
                    calibrationTestListener.onStartCalibrationTest();
                }
                this.calibrationStarted = true;
                return true;
            }
            placeTouchPoint(motionEvent.getX(0), motionEvent.getY(0), 0);
            invalidate();
            return true;
        } else if (actionMasked == 5) {
            // An extra finger gets the slot of its pointer index, so a sixth finger (index 5) is
            // ignored.
            if (actionIndex < this.maxPointers) {
                placeTouchPoint(motionEvent.getX(actionIndex), motionEvent.getY(actionIndex), actionIndex);
                invalidate();
            }
            return true;
        } else if (actionMasked == 6) {
            // A lifted finger's slot becomes an empty rect, which the cell test skips.
            if (actionIndex < this.maxPointers) {
                SelectableRect[] selectableRectArr = this.pointers;
                selectableRectArr[actionIndex].active = false;
                selectableRectArr[actionIndex].bounds = new RectF();
            }
            if (pointerCount == 1) {
                this.doneNotified = true;
                for (SelectableRect selectableRect : this.pointers) {
                    selectableRect.active = false;
                }
                if (getCompletionPercent() != 100 && !this.dragNotStarted) {
                    CalibrationTestListener calibrationTestListener2 = this.calibrationListener;
                    if (calibrationTestListener2 != null) {
                        calibrationTestListener2.onDragFailed();
                    }
                    if (this.dragFailable) {
                        this.dragFailable = false;
                    }
                }
            }
            invalidate();
            return true;
        } else if (actionMasked == 1) {
            // The last finger lifting re-arms the done callback and empties all slots; if no move
            // has happened yet, an incomplete grid is not reported as failed.
            this.doneNotified = true;
            for (SelectableRect pointer : this.pointers) {
                pointer.active = false;
                pointer.bounds = new RectF();
            }
            if (getCompletionPercent() != 100 && !this.dragNotStarted) {
                CalibrationTestListener calibrationTestListener3 = this.calibrationListener;
                if (calibrationTestListener3 != null) {
                    calibrationTestListener3.onDragFailed();
                }
                if (this.dragFailable) {
                    this.dragFailable = false;
                }
            }
            invalidate();
            return true;
        } else if (actionMasked != 2) {
            return true;
        } else {
            // Move events carry every finger that is down, but only the first five indexes update
            // slots, and any move clears dragNotStarted.
            if (pointerCount >= this.maxPointers) {
                pointerCount = this.maxPointers;
            }
            for (int i = 0; i < pointerCount; i++) {
                float x = motionEvent.getX(i);
                float y = motionEvent.getY(i);
                SelectableRect pointer = this.pointers[i];
                if (pointer != null) {
                    this.dragNotStarted = false;
                    if (this.touchRadius == 0.0f) {
                        this.touchRadius = this.cellSizeDp;
                    }
                    pointer.bounds.left = x - this.touchRadius;
                    pointer.bounds.top = y - this.touchRadius;
                    pointer.bounds.right = this.touchRadius + x;
                    pointer.bounds.bottom = this.touchRadius + y;
                }
            }
            // Mark every cell that contains the centre of an active finger
            for (SelectableRect cell : this.cells) {
                if (!cell.active) {
                    SelectableRect[] pointerRects = this.pointers;
                    int length = pointerRects.length;
                    for (int i2 = 0; i2 < length; i2++) {
                        SelectableRect pointerRect = pointerRects[i2];
                        // Boxes placed by a pointer down with no move since still count, because
                        // only a zero size excludes a slot; each cell stops at the first box that
                        // hits it.
                        if (pointerRect.bounds.width() > 0.0f && pointerRect.bounds.height() > 0.0f && cell.bounds.contains(pointerRect.bounds.left + (pointerRect.bounds.width() / 2.0f), pointerRect.bounds.top + (pointerRect.bounds.height() / 2.0f))) {
                            cell.active = true;
                            break;
                        }
                    }
                }
            }
            // allCellsDone becomes true when no unmarked cell exists, which includes an empty
            // grid.
            ArrayList<SelectableRect> arrayList = this.cells;
            Iterator<SelectableRect> it = arrayList.iterator();
            Object firstPending;
            while (true) {
                if (!it.hasNext()) {
                    firstPending = null;
                    break;
                }
                firstPending = it.next();
                if (!((SelectableRect) firstPending).active) {
                    break;
                }
            }
            this.allCellsDone = firstPending == null;
            invalidate();
            return true;
        }
    }

    /**
     * Sets the slot to a square of side 2 * touchRadius centred on (x, y): x 500 and y 800 with
     * radius 90 give 410..590 by 710..890. index must be below the slot count.
     */
    public final void placeTouchPoint(float x, float y, int index) {
        if (this.touchRadius == 0.0f) {
            this.touchRadius = this.cellSizeDp;
        }
        this.pointers[index].bounds.left = x - this.touchRadius;
        this.pointers[index].bounds.top = y - this.touchRadius;
        this.pointers[index].bounds.right = x + this.touchRadius;
        this.pointers[index].bounds.bottom = y + this.touchRadius;
    }

    public final void setCoinIconUrl(@Nullable String str) {
        this.coinIconUrl = str;
        if (str != null) {
            // The file is loaded asynchronously and the result goes to a CalibrationViewCallback
            // for this view, built with 2 here and with 1 for the touch icon; a null URL only
            // clears the stored string.
            FileController.INSTANCE.loadAsync(str).observeForever(new LiveDataObserver(new CalibrationViewCallback(this, 2), 5));
        }
    }

    public final void setHelpMsg(@NotNull String str) {
        this.helpMsg = str;
    }

    public final void setMtBgColor(@Nullable String str) {
        this.mtBgColor = str;
        if (str != null) {
            try {
                // parseColor throws on an unrecognised string, and then the background turns white
                // while mtBgColorValue and circlePaint keep their earlier values. A valid colour
                // also sets circlePaint to option_selected, and a null string changes nothing but
                // the stored text.
                this.mtBgColorValue = Color.parseColor(str);
                this.circlePaint.setColor(getContext().getColor(R.color.option_selected));
                Integer num = this.mtBgColorValue;
                setBackgroundColor(num != null ? num.intValue() : -1);
            } catch (Exception unused) {
                setBackgroundColor(-1);
            }
        }
    }

    public final void setOnCalibrationDoneListener(@NotNull CalibrationTestListener calibrationTestListener) {
        this.calibrationListener = calibrationTestListener;
    }

    public final void setTouchIconUrl(@Nullable String str) {
        this.touchIconUrl = str;
        if (str != null) {
            FileController.INSTANCE.loadAsync(str).observeForever(new LiveDataObserver(new CalibrationViewCallback(this, 1), 5));
        }
    }

    /** Read by the window-insets listener (MultiModeDispatcher) to have this class initialised first. */
    public static int STATIC_INIT;
}
