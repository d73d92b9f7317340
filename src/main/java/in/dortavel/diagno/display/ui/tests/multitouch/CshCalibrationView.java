/*
 * Runs a touch calibration exercise: the view is split into a grid of cells and the user drags a
 * single pointer icon across the display, and each cell under the pointer's centre is marked
 * active. onLayout builds the grid and places the pointer, help box and coin icon. onTouchEvent
 * moves the pointer and marks cells. onDraw paints them and tells the CalibrationTestListener once
 * every cell is active. The first ACTION_DOWN only starts the test. Lifting the finger after a
 * drag that left cells uncovered reports a failed drag and refuses later touches until
 * clearCellsUnderPointer lowers that flag.
 */
package in.dortavel.diagno.display.ui.tests.multitouch;

import app.camera.MultiModeDispatcher;

import app.geometry.SelectableRect;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

import app.diagnostic.collect.LiveDataObserver;

import multitouch.CalibrationViewAction;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.core.graphics.drawable.DrawableKt;
import android.text.StaticLayout;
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

import androidx.core.view.ViewCompat;
import app.ui.view.ViewCache;
import in.dortavel.cec.app.R;

public final class CshCalibrationView extends View {
    public static final int idleState = 0;
    /**
     * Pointer moved by ACTION_MOVE; it is filled from pointers on the first move and cleared on
     * ACTION_UP.
     */
    public SelectableRect activePointer;
    public final RectF backgroundRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
    /**
     * Set to the canvas on every draw. Once it is non-null, onLayout returns at once, so only
     * layouts that run before the first draw build the grid.
     */
    public Canvas currentCanvas;
    public final Paint cellPaint = new Paint();
    public CalibrationTestListener calibrationListener;
    public boolean calibrationStarted;
    public boolean calibrationComplete;
    /**
     * True only until the first grid is built; later layouts that run before the first draw start
     * a fresh cell list because it is false.
     */
    public boolean gridBuilt = true;
    /**
     * Arms the done notification in onDraw. onDraw clears it after notifying, and each ACTION_UP
     * sets it again.
     */
    public boolean doneNotified = true;
    /**
     * Set on ACTION_UP after a drag; while it is true, ACTION_DOWN returns false.
     */
    public boolean dragAborted;
    /**
     * True until the first ACTION_MOVE. While it is set, the help box, text and coin icon are
     * drawn and a lift is not treated as a failed drag.
     */
    public boolean showHelp = true;
    public boolean canRetry = true;
    /**
     * Parsed from mtBgColor; while it is null, white (-1) is used for cleared cells.
     */
    public Integer fillColor;
    public String coinIconUrl;
    public String touchIconUrl;
    public String mtBgColor;
    public final String cellSeparator = "*";
    /**
     * Used both as the target cell size in pixels and as the pointer's half-size, so the pointer
     * box is 150 px square.
     */
    public final float cellSize = 75.0f;
    /**
     * Caps how many touch pointers a move reads; with 1, only the first finger steers.
     */
    public final int maxPointers = 1;
    public ArrayList<SelectableRect> cells = new ArrayList<>();
    /**
     * These start values only feed the onRowCount call on the first layout; onLayout then sets
     * both to cellSize.
     */
    public int cellWidth = 40;
    public int cellHeight = 40;
    public final Paint borderPaint = new Paint();
    public Paint fillPaint = new Paint();

    @NotNull
    public String helpMsg = "Drag to clean the whole display";
    /**
     * The single drawn pointer, whose bounds are moved to follow the finger.
     */
    public final SelectableRect[] pointers = {new SelectableRect()};
    public float pointerRadius;
    public final RectF textRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
    public final RectF iconRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
    /**
     * If set before layout, first-row cells that overlap it start active, and it is painted black
     * over everything else.
     */
    public RectF blockedRect;
    public final Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.calibration_font);

    {
        // Decoded but the result is not kept.
        BitmapFactory.decodeResource(getResources(), R.drawable.cell_bitmap);
    }

    public Bitmap touchIcon = BitmapFactory.decodeResource(getResources(), R.drawable.touch_bitmap);
    public final Bitmap coinIcon;

    {
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.calibration_cell);
        coinIcon = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
    }

    public final TextPaint textPaint = new TextPaint();

    /**
     * Integer percentage of active cells, rounded down. 337 of 338 gives 33700 / 338 = 99, so the
     * result reaches 100 only when every cell is active. An empty grid returns 0 instead of
     * dividing by zero.
     */
    private final int getCompletionPercent() {
        if (this.cells.isEmpty()) {
            return 0;
        }
        int size = 0;
        for (SelectableRect boundsHolder : this.cells) {
            if (boundsHolder.active) {
                size++;
            }
        }
        return (size * 100) / this.cells.size();
    }

    private final SelectableRect getSelectedPointer() {
        // pointers always holds exactly one element, so this returns it.
        return (SelectableRect) ArraysKt.first(this.pointers);
    }

    public final void initAfterAttach(Context context) {
        CalibrationViewAction calibrationViewAction = new CalibrationViewAction(this, context);
        BooleanRef booleanRef = new BooleanRef();
        // Below API 28 the action runs at once with a null argument.
        if (Build.VERSION.SDK_INT < 28) {
            calibrationViewAction.invoke(null);
        } else {
            // On API 28+ the action is run through a listener registered on this view.
            MultiModeDispatcher dispatcher = new MultiModeDispatcher(4, booleanRef, calibrationViewAction);
            WeakHashMap viewMap = ViewCache.viewMap;
            ViewCompat.setOnApplyWindowInsetsListener(this, dispatcher);
        }
    }

    public final void clearCellsUnderPointer() {
        // Lowers both the start and abort flags, so the next ACTION_DOWN starts the test again.
        this.calibrationStarted = false;
        this.dragAborted = false;
        SelectableRect boundsHolder = (SelectableRect) ArraysKt.first(this.pointers);
        if (boundsHolder != null) {
            RectF rectF = boundsHolder.bounds;
            RectF rectF2 = new RectF(rectF);
            // The pointer box grows by half its size on each side, which doubles its width and
            // height: a pointer spanning x 675..825 becomes 600..900.
            float width = rectF.width() / 2;
            float height = rectF.height() / 2;
            rectF2.set(rectF.left - width, rectF.top - height, rectF.right + width, rectF.bottom + height);
            ArrayList arrayList = new ArrayList();
            // Active cells are collected first. Any of them whose bounds intersect the grown box
            // are set back to inactive and must be covered again.
            for (Object obj : this.cells) {
                if (((SelectableRect) obj).active) {
                    arrayList.add(obj);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SelectableRect boundsHolder2 = (SelectableRect) it.next();
                if (rectF2.intersects(boundsHolder2.bounds.left, boundsHolder2.bounds.top, boundsHolder2.bounds.right, boundsHolder2.bounds.bottom)) {
                    boundsHolder2.active = false;
                }
            }
        }
        invalidate();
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

    @Override // android.view.View
    public final void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        this.currentCanvas = canvas;
        super.onDraw(canvas);
        Canvas canvas2 = this.currentCanvas;
        if (canvas2 == null || canvas2.equals(canvas)) {
            // Cleared cells use fillColor, or white when no colour has been parsed.
            this.fillPaint.setColor(this.fillColor != null ? this.fillColor.intValue() : -1);
            Iterator<SelectableRect> it = this.cells.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                SelectableRect next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                SelectableRect boundsHolder = next;
                // Active cells are filled as rectangles in fillColor, the same colour setMtBgColor
                // gives the background. Inactive cells are drawn as circles with cellPaint, with a
                // diameter equal to the cell width.
                if (boundsHolder.active) {
                    this.fillPaint.setColor(this.fillColor != null ? this.fillColor.intValue() : -1);
                    canvas.drawRect(boundsHolder.bounds, this.fillPaint);
                } else {
                    canvas.drawCircle((boundsHolder.bounds.left + boundsHolder.bounds.right) / 2.0f, (boundsHolder.bounds.top + boundsHolder.bounds.bottom) / 2.0f, boundsHolder.bounds.width() / 2.0f, this.cellPaint);
                }
            }
            // Notifies when doneNotified is armed. ACTION_UP re-arms it while calibrationComplete
            // stays true, so the next draw after a lift notifies again.
            if (this.calibrationComplete) {
                CalibrationTestListener calibrationTestListener = this.calibrationListener;
                if (calibrationTestListener != null && this.doneNotified) {
                    calibrationTestListener.onDoneCalibrationTest();
                    this.doneNotified = false;
                }
            }
            if (this.showHelp) {
                this.fillPaint.setColor(-1);
                // The shadow applies only to the white help box and is cleared right after it is
                // drawn.
                this.fillPaint.setShadowLayer(12.0f, 0.0f, 0.0f, Color.parseColor("#33000000"));
                canvas.drawRoundRect(this.backgroundRect, 18.0f, 18.0f, this.fillPaint);
                this.fillPaint.clearShadowLayer();
                // Converts 16 sp to pixels using the font scale and density; at density 3 and
                // scale 1 the text is 48 px.
                float f2 = 16.0f * getResources().getConfiguration().fontScale * getResources().getDisplayMetrics().density;
                TextPaint textPaint = this.textPaint;
                textPaint.setTextSize(f2);
                textPaint.setTypeface(this.typeface);
                String str = this.helpMsg;
                int length = str.length();
                RectF rectF = this.textRect;
                // The help text wraps to the width of textRect. save, translate and restore place
                // the layout at textRect's corner without shifting later drawing.
                StaticLayout layout = StaticLayout.Builder.obtain(str, 0, length, textPaint, (int) rectF.width()).build();
                Intrinsics.checkNotNullExpressionValue(layout, "build(...)");
                canvas.save();
                canvas.translate(rectF.left, rectF.top);
                layout.draw(canvas);
                canvas.restore();
            }
            Bitmap bitmap = this.touchIcon;
            Paint paint = this.fillPaint;
            // The circle fallback draws in magenta (-65281); when it is present, the touch bitmap
            // is instead scaled into each pointer's bounds.
            paint.setColor(-65281);
            if (bitmap != null) {
                for (SelectableRect boundsHolder2 : this.pointers) {
                    canvas.drawBitmap(bitmap, null, boundsHolder2.bounds, this.fillPaint);
                }
            } else {
                for (SelectableRect boundsHolder3 : this.pointers) {
                    // The circle is centred at left + radius, top + radius, which is the middle of
                    // the 150 px pointer box.
                    canvas.drawCircle(boundsHolder3.bounds.left + this.pointerRadius, boundsHolder3.bounds.top + this.pointerRadius, this.pointerRadius, this.fillPaint);
                }
            }
            if (this.showHelp) {
                Bitmap bitmap2 = this.coinIcon;
                // checkNotNull throws if coinIcon could not be built from the drawable.
                Intrinsics.checkNotNull(bitmap2);
                canvas.drawBitmap(bitmap2, null, this.iconRect, this.fillPaint);
            }
            RectF rectF2 = this.blockedRect;
            if (rectF2 != null) {
                Paint paint2 = this.borderPaint;
                // The blocked area is painted solid black (-16777216).
                paint2.setColor(-16777216);
                canvas.drawRect(rectF2, paint2);
            }
        }
    }

    @Override // android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        if (this.currentCanvas != null) {
            return;
        }
        int i5 = i3 - i;
        int i6 = i4 - i2;
        if (!this.gridBuilt) {
            this.calibrationStarted = false;
            this.cells = new ArrayList<>();
        }
        // Rows and columns are reported with the previous cell size, 40 px on the first layout: a
        // 1000 x 2000 view gives onRowCount(50, 25).
        int i7 = (int) (i6 / this.cellHeight);
        int i8 = i5 / this.cellWidth;
        CalibrationTestListener calibrationTestListener = this.calibrationListener;
        if (calibrationTestListener != null) {
            calibrationTestListener.onRowCount(i7, i8);
        }
        this.pointerRadius = this.cellSize;
        this.cellHeight = (int) this.cellSize;
        this.cellWidth = (int) this.cellSize;
        // Counts use cellSize, and each cell is then stretched so the grid fills the view exactly:
        // 2000 / 75 = 26 rows of 2000 / 26 ≈ 76.9 px, and 1000 / 75 = 13 columns of 1000 / 13 ≈
        // 76.9 px.
        int i9 = i6 / this.cellHeight;
        int i10 = i5 / this.cellWidth;
        float f = (float) i6 / i9;
        float f2 = (float) i5 / i10;
        float f3 = 0.0f;
        for (int i11 = 0; i11 < i9; i11++) {
            float f4 = 0.0f;
            for (int i12 = 0; i12 < i10; i12++) {
                SelectableRect boundsHolder = new SelectableRect(f4, f3, f2, f);
                RectF rectF = this.blockedRect;
                // Only row-0 cells that overlap blockedRect start active, so they count as cleared
                // without being touched.
                if (rectF != null && rectF.intersects(f4, f3, f4 + f2, f3 + f) && i11 == 0) {
                    boundsHolder.active = true;
                }
                Intrinsics.checkNotNullParameter(i11 + this.cellSeparator + i12, "<set-?>");
                this.cells.add(boundsHolder);
                f4 += f2;
            }
            f3 += f;
        }
        this.gridBuilt = false;
        SelectableRect[] boundsHolderArr = this.pointers;
        int length = boundsHolderArr.length;
        for (int i13 = 0; i13 < length; i13++) {
            // The pointer starts centred at 75% of the width and 40% of the height; in a 1000 x
            // 2000 view its bounds are 675..825 by 725..875.
            float f5 = i5 * 0.75f;
            float f6 = i6 * 0.4f;
            SelectableRect boundsHolder2 = boundsHolderArr[i13];
            RectF rectF2 = boundsHolder2.bounds;
            float f7 = this.pointerRadius;
            rectF2.left = f5 - f7;
            rectF2.top = f6 - f7;
            rectF2.right = f7 + f5;
            rectF2.bottom = f7 + f6;
            boundsHolder2.bounds = rectF2;
        }
        // The help box spans 15–85% of the width and 42–54% of the height, which is 150..850 by
        // 840..1080 in the same view.
        RectF rectF3 = this.backgroundRect;
        rectF3.left = i5 * 0.15f;
        rectF3.top = i6 * 0.42f;
        rectF3.right = i5 * 0.85f;
        rectF3.bottom = i6 * 0.54f;
        // The coin icon is centred horizontally on the pointer, with its top 70% of the way down
        // the pointer box (725 + 105 = 830).
        RectF rectF4 = ((SelectableRect) ArraysKt.last(boundsHolderArr)).bounds;
        float f8 = rectF4.left + (rectF4.width() / 2);
        Bitmap bitmap = this.coinIcon;
        Intrinsics.checkNotNull(bitmap);
        float width = f8 - (bitmap.getWidth() / 2);
        RectF rectF5 = this.iconRect;
        rectF5.left = width;
        rectF5.top = rectF4.top + (rectF4.height() * 0.7f);
        rectF5.right = rectF5.left + bitmap.getWidth();
        rectF5.bottom = rectF5.top + bitmap.getHeight();
        // The text sits inside the box with a 10% left inset and 20% top and bottom insets, and
        // stops at the pointer's left edge: 220..675 by 888..1032.
        RectF rectF6 = this.textRect;
        rectF6.left = (rectF3.width() * 0.1f) + rectF3.left;
        rectF6.top = (rectF3.height() * 0.2f) + rectF3.top;
        rectF6.right = rectF4.left;
        rectF6.bottom = (rectF3.height() * 0.8f) + rectF3.top;
        invalidate();
    }

    @Override // android.view.View
    public final boolean onTouchEvent(@NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int actionMasked = event.getActionMasked();
        int pointerCount = event.getPointerCount();
        // 0 = ACTION_DOWN, 1 = ACTION_UP, 2 = ACTION_MOVE
        if (actionMasked != 0) {
            SelectableRect[] boundsHolderArr = this.pointers;
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    return true;
                }
                // Only the first maxPointers fingers are read.
                if (pointerCount >= this.maxPointers) {
                    pointerCount = this.maxPointers;
                }
                for (int i2 = 0; i2 < pointerCount; i2++) {
                    float x = event.getX(i2);
                    float y = event.getY(i2);
                    // The same pointer is reused for every move until ACTION_UP clears
                    // activePointer. The first move also hides the help.
                    SelectableRect active = this.activePointer;
                    if (active == null) {
                        active = getSelectedPointer();
                    }
                    this.activePointer = active;
                    if (active != null) {
                        this.showHelp = false;
                        RectF rectF = active.bounds;
                        rectF.left = x - this.pointerRadius;
                        rectF.top = y - this.pointerRadius;
                        rectF.right = x + this.pointerRadius;
                        rectF.bottom = y + this.pointerRadius;
                        active.bounds = rectF;
                    }
                }
                // Each inactive cell whose bounds contain a pointer's centre becomes active.
                // Active cells are not rechecked here, so coverage only grows during a drag.
                Iterator<SelectableRect> it = this.cells.iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                while (it.hasNext()) {
                    SelectableRect next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    SelectableRect boundsHolder = next;
                    if (!boundsHolder.active) {
                        for (SelectableRect boundsHolder2 : boundsHolderArr) {
                            RectF rectF2 = boundsHolder.bounds;
                            SelectableRect boundsHolder3 = boundsHolder2;
                            if (rectF2.contains(boundsHolder3.bounds.left + (boundsHolder3.bounds.width() / 2), boundsHolder3.bounds.top + (boundsHolder3.bounds.height() / 2))) {
                                boundsHolder.active = true;
                                break;
                            }
                        }
                    }
                }
                Object firstUncleared = null;
                for (SelectableRect cell : this.cells) {
                    if (!cell.active) {
                        firstUncleared = cell;
                        break;
                    }
                }
                // Complete when no inactive cell remains, which is also true for an empty grid.
                this.calibrationComplete = firstUncleared == null;
                invalidate();
                return true;
            }
            // A lift after a drag, when the help is already hidden, makes later ACTION_DOWN events
            // return false until clearCellsUnderPointer runs.
            if (!this.showHelp) {
                this.dragAborted = true;
            }
            this.activePointer = null;
            this.doneNotified = true;
            int length = boundsHolderArr.length;
            for (int i3 = 0; i3 < length; i3++) {
                boundsHolderArr[i3].active = false;
            }
            // A lift with every cell active, or before any move, is not a failure. Otherwise the
            // listener gets onDragFailed and canRetry drops to false.
            if (getCompletionPercent() == 100 || this.showHelp) {
                invalidate();
                return true;
            }
            CalibrationTestListener calibrationTestListener = this.calibrationListener;
            if (calibrationTestListener != null) {
                calibrationTestListener.onDragFailed();
            }
            if (this.canRetry) {
                this.canRetry = false;
            }
            invalidate();
            return true;
        }
        // Returning false refuses the gesture, so its move and up events are not delivered here.
        if (this.dragAborted) {
            return false;
        }
        // The first down only starts the test and leaves the pointer where it is.
        if (!this.calibrationStarted) {
            CalibrationTestListener calibrationTestListener2 = this.calibrationListener;
            if (calibrationTestListener2 != null) {
                calibrationTestListener2.onStartCalibrationTest();
            }
            this.calibrationStarted = true;
            return true;
        }
        float x2 = event.getX(0);
        float y2 = event.getY(0);
        SelectableRect selectedPointer = getSelectedPointer();
        if (selectedPointer == null) {
            return false;
        }
        // Later downs recentre the pointer on the first finger and keep its size.
        RectF rectF3 = selectedPointer.bounds;
        float width = rectF3.width() / 2;
        float height = rectF3.height() / 2;
        selectedPointer.bounds = new RectF(x2 - width, y2 - height, x2 + width, y2 + height);
        invalidate();
        return true;
    }

    public final void setCoinIconUrl(@Nullable String str) {
        this.coinIconUrl = str;
        if (str != null) {
            // observeForever has no lifecycle, so the observer stays attached until it is removed,
            // and each call with a non-null URL adds another one.
            FileController.INSTANCE.loadAsync(str).observeForever(new LiveDataObserver(new CalibrationViewAction(this, 2), 3));
        }
    }

    public final void setHelpMsg(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.helpMsg = str;
    }

    public final void setMtBgColor(@Nullable String str) {
        this.mtBgColor = str;
        if (str != null) {
            try {
                // Color.parseColor throws on a string it cannot parse. The catch then paints the
                // background white and keeps the previous fillColor and cellPaint colour.
                this.fillColor = Integer.valueOf(Color.parseColor(str));
                this.cellPaint.setColor(getContext().getColor(R.color.option_selected));
                setBackgroundColor(this.fillColor != null ? this.fillColor.intValue() : -1);
            } catch (Exception e) {
                setBackgroundColor(-1);
            }
        }
    }

    public final void setOnCalibrationDoneListener(@NotNull CalibrationTestListener calibrationTestListener) {
        Intrinsics.checkNotNullParameter(calibrationTestListener, "calibrationTestListener");
        // Replaces any earlier listener; while it is null, the touch, layout and draw callbacks
        // skip their notifications.
        this.calibrationListener = calibrationTestListener;
    }

    public final void setTouchIconUrl(@Nullable String str) {
        this.touchIconUrl = str;
        if (str != null) {
            // Same pattern as setCoinIconUrl, with action argument 0 instead of 2.
            FileController.INSTANCE.loadAsync(str).observeForever(new LiveDataObserver(new CalibrationViewAction(this, 0), 3));
        }
    }

    public CshCalibrationView(@NotNull Context context) {
        super(context);
        // Field initialisers have already loaded the font and bitmaps before initAfterAttach runs.
        initAfterAttach(context);
    }

    public CshCalibrationView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        initAfterAttach(context);
    }

    public CshCalibrationView(@NotNull Context context, @NotNull AttributeSet attrs, int i) {
        super(context, attrs, i);
        initAfterAttach(context);
    }

    /** Read by the window-insets listener (MultiModeDispatcher) to have this class initialised first. */
    public static int STATIC_INIT;
}
