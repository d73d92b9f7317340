/*
 * Runs a display-cleaning check. The view is tiled with square cells painted in the theme's
 * primary colour, and the user drags one round marker across it; each cell the marker reaches is
 * marked selected and repainted in the background tint. onLayout builds the cell grid and places
 * the marker, help panel, icon and text box. onTouchEvent moves the marker during a drag and
 * decides which gestures are accepted. onDraw both marks newly reached cells and paints
 * everything, so selection advances only as frames are drawn through invalidate. The cells list,
 * the touchPoints array and the flags showHelpText, pendingTouch and abortedCleaning are shared by
 * these three callbacks, and getCompletionPercent turns the selected share into a whole
 * percentage.
 */
package in.dortavel.diagno.display.ui.tests.multitouchsecondary;

import kotlin.collections.ArraysKt;

import app.layout.BoundsInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableKt;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.diagno.multitouch.CalibrationBitmapLoader;
import app.diagnostic.collect.LiveDataObserver;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.core.content.res.ResourcesCompat;

import in.dortavel.diagno.ui.base.file.FileController;
import in.dortavel.diagno.ui.base.theme.CshTheme;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import in.dortavel.cec.app.R;

public final class CshCalibrationSecondaryView extends View {
    public static final int initialIndex = 0;

    /**
     * Marker radius in pixels, baseSize dp times display density; also half the side of each
     * marker's square rect.
     */
    public float touchRadius;
    /**
     * Set when a finger lifts after the marker has been dragged; once true, every later
     * ACTION_DOWN is declined.
     */
    public boolean abortedCleaning;
    /**
     * Cell titles to repaint in the primary colour and unselect on the next draw; emptied at the
     * end of every onDraw.
     */
    public final ArrayList activatedIds;
    public String touchIconUrl;
    /**
     * Raw colour string last passed to setMtBgColor, kept even when it fails to parse.
     */
    public String mtBgColor;
    /**
     * Set by the first ACTION_DOWN, which is accepted wherever it lands; later downs are accepted
     * only on the marker.
     */
    public boolean pendingTouch;
    public Bitmap cellBitmap;
    /**
     * Grid cells in column-major order, each titled "column*row"; rebuilt by onLayout and read by
     * the draw, touch and completion code.
     */
    public ArrayList cells;
    public int cellWidth;
    public int cellHeight;
    /**
     * Colour for reached cells; null means opaque white (-1).
     */
    public Integer backgroundTint;
    public Paint paint;
    public Bitmap touchBitmap;
    public boolean firstCompletionPending;
    /**
     * True until the first grid build; a later build that finds it false first discards the old
     * cells.
     */
    public boolean needsLayout;
    /**
     * The draggable markers, one here and matching maxPointers; each rect is the square around the
     * marker centre.
     */
    public final BoundsInfo[] touchPoints;
    public final Bitmap iconBitmap;
    /**
     * Help panel; textRect is placed inside it in onLayout.
     */
    public final RectF panelRect;
    public final RectF textRect;
    public final RectF iconRect;
    public final Typeface typeface;
    public final String separator;
    public final int baseSize;
    /**
     * Upper bound on how many pointers of a move event are matched against markers.
     */
    public final int maxPointers;
    /**
     * Shown until the first move that lands on the marker; once hidden, ACTION_UP sets
     * abortedCleaning.
     */
    public boolean showHelpText;
    public String helpMsg;
    public final TextPaint textPaint;
    /**
     * Canvas of the latest onDraw; once set, onLayout stops rebuilding the grid.
     */
    public Canvas lastCanvas;

    /**
     * Sets a 40-pixel cell placeholder, then calls updateSizes last, which needs resources and
     * replaces paint, touchRadius and the cell size with density-scaled values. The other
     * constructors repeat the same steps.
     */
    public CshCalibrationSecondaryView(@NotNull Context context) {
        super(context);
        this.separator = "*";
        this.baseSize = 40;
        this.maxPointers = 1;
        this.needsLayout = true;
        this.cells = new ArrayList();
        this.cellWidth = 40;
        this.cellHeight = 40;
        this.paint = new Paint();
        this.showHelpText = true;
        this.firstCompletionPending = true;
        this.helpMsg = "Drag to clean the whole display";
        this.touchPoints = new BoundsInfo[]{new BoundsInfo()};
        this.panelRect = new RectF();
        this.textRect = new RectF();
        this.iconRect = new RectF();
        this.typeface = ResourcesCompat.getFont(getContext(), R.font.calibration_font);
        this.cellBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cell_bitmap);
        this.touchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.touch_bitmap);
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.calibration_cell);
        // Rasterises the drawable at its intrinsic size; iconBitmap is null when the drawable
        // resource cannot be loaded.
        this.iconBitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        this.activatedIds = new ArrayList();
        this.textPaint = new TextPaint();
        updateSizes();
    }

    /**
     * Counts selected cells and returns the truncated integer percentage, 0 for an empty grid;
     * e.g. 37 of 120 cells gives 3700 / 120 = 30, and only a fully selected grid yields 100.
     */
    private final int getCompletionPercent() {
        boolean isEmpty = cells.isEmpty();
        int selectedCount = initialIndex;
        if (isEmpty) {
            return selectedCount;
        }
        Iterator it = cells.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((BoundsInfo) next).selected) {
                selectedCount++;
            }
        }
        return (selectedCount * 100) / cells.size();
    }

    /**
     * Starts an asynchronous load of the URL and observes the resulting LiveData with
     * observeForever, which needs no lifecycle owner, through a CalibrationBitmapLoader built with
     * argument 0. A null URL does nothing, and unlike setTouchIconUrl the URL is not stored.
     */
    private final void setCoinIconUrl(String url) {
        if (url != null) {
            LiveData loadAsync = FileController.INSTANCE.loadAsync(url);
            CalibrationBitmapLoader loader = new CalibrationBitmapLoader(this, 0);
            loadAsync.observeForever(new LiveDataObserver(loader, 6));
        }
    }

    /**
     * Returns the first marker whose circle, with radius half its rect width, strictly contains
     * (x, y), or null. E.g. a marker centred at (600, 400) with an 80-pixel rect matches (630,
     * 420) at distance about 36, but not (640, 400) at exactly 40.
     */
    public final BoundsInfo findPointAt(float x, float y) {
        for (BoundsInfo boundsInfo : this.touchPoints) {
            RectF rectF = boundsInfo.rect;
            float dy = rectF.centerY() - y;
            float dx = rectF.centerX() - x;
            if (rectF.width() / 2 > Math.sqrt((dy * dy) + (dx * dx))) {
                return boundsInfo;
            }
        }
        return null;
    }

    /**
     * Sizes come from display density. At density 2.625 the marker radius is 105.0 pixels and
     * cells are (int) 105.0 = 105 pixels square; fractional products are truncated for cells but
     * not for the radius. A fresh paint is created, so colour or shadow on the old paint is
     * dropped.
     */
    public final void updateSizes() {
        this.paint = new Paint();
        float density = getResources().getDisplayMetrics().density;
        float size = this.baseSize;
        this.touchRadius = density * size;
        this.paint.setStyle(Paint.Style.FILL);
        int cellSize = (int) (size * density);
        this.cellWidth = cellSize;
        this.cellHeight = cellSize;
    }

    /**
     * Appends one column of rowCount cells at x = cellWidth * column, stacked down from y 0. Rows
     * 0 to rowCount - 2 are cellHeight tall and the last row gets the extra height. A width of 0
     * adds nothing. With rowCount 24 and 80-pixel cells, tops run 0, 80, ... 1840.
     */
    public final void buildColumn(int column, int rowCount, int width, int extraHeight) {
        if (width != 0) {
            int left = this.cellWidth * column;
            int top = 0;
            int lastRow = rowCount - 1;
            for (int row = initialIndex; row < lastRow; row++) {
                BoundsInfo boundsInfo = new BoundsInfo(left, top, width, this.cellHeight);
                // Titles such as "3*5" are the keys matched against activatedIds in onDraw.
                boundsInfo.title = column + this.separator + row;
                this.cells.add(boundsInfo);
                top += this.cellHeight;
            }
            // The last row also takes the height left over below the grid.
            BoundsInfo lastCell = new BoundsInfo(left, top, width, (float) this.cellHeight + extraHeight);
            lastCell.title = column + this.separator + lastRow;
            this.cells.add(lastCell);
        }
    }

    /**
     * True when the centres of the two rects are closer than half the first rect's width, widened
     * by half its height, truncated to int, for an edge cell. With 80-pixel cells an inner cell
     * needs the marker centre within 40 pixels and an edge cell within 80. Edge tests are exact
     * float comparisons with the view's size.
     */
    public final boolean overlaps(RectF rectF, RectF rectF2) {
        boolean overlapping;
        // Cells on the top, bottom or right edge get extra reach so they are easier to clear.
        float width = (rectF.width() / 2) + ((rectF.top == 0.0f || rectF.bottom == ((float) getHeight()) || rectF.right == ((float) getWidth())) ? (int) (rectF.height() / 2) : initialIndex);
        float centerX = rectF2.centerX() - rectF.centerX();
        float centerY = rectF2.centerY() - rectF.centerY();
        if (width > Math.sqrt((centerY * centerY) + (centerX * centerX))) {
            overlapping = true;
        } else {
            overlapping = false;
        }
        return overlapping;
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

    /**
     * Paints in layers: every cell in primary colour (bitmap if decoded, else a rect), then
     * reached cells over them, then the help panel and text, the marker and, while help shows, the
     * icon. Selection is advanced here too, so a cell becomes selected only when a frame is drawn.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Recording the canvas here makes later onLayout calls keep the existing grid.
        this.lastCanvas = canvas;
        super.onDraw(canvas);
        if (this.lastCanvas != null && !this.lastCanvas.equals(canvas)) {
            return;
        }
        this.paint.setColor(CshTheme.INSTANCE.getColors().getPrimary());
        Bitmap cellBitmap = this.cellBitmap;
        if (cellBitmap != null) {
            Iterator it = this.cells.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                canvas.drawBitmap(cellBitmap, null, ((BoundsInfo) next).rect, this.paint);
            }
        } else {
            Iterator it2 = this.cells.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                canvas.drawRect(((BoundsInfo) next2).rect, this.paint);
            }
        }
        this.paint.setColor(this.backgroundTint != null ? this.backgroundTint.intValue() : -1);
        Iterator it3 = this.cells.iterator();
        boolean isFirst = true;
        while (it3.hasNext()) {
            Object next3 = it3.next();
            BoundsInfo boundsInfo = (BoundsInfo) next3;
            // A cell stays selected once reached; only unselected cells are tested against the
            // markers.
            if (!boundsInfo.selected) {
                for (BoundsInfo touchPoint : this.touchPoints) {
                    if (overlaps(boundsInfo.rect, touchPoint.rect)) {
                        boundsInfo.selected = true;
                    }
                }
            }
            if (boundsInfo.selected) {
                // Cells queued in activatedIds are repainted in primary and unselected, so the
                // marker can select them again on a later frame; the tinted paint is skipped for
                // them this frame.
                if (this.activatedIds != null && this.activatedIds.contains(boundsInfo.title)) {
                    this.paint.setColor(CshTheme.INSTANCE.getColors().getPrimary());
                    if (cellBitmap != null) {
                        canvas.drawBitmap(cellBitmap, null, boundsInfo.rect, this.paint);
                    } else {
                        canvas.drawRect(boundsInfo.rect, this.paint);
                    }
                    boundsInfo.selected = false;
                    if (isFirst) {
                        isFirst = false;
                    }
                    continue;
                }
                // Reached cells are drawn as plain rects in the tint, or white when no tint is
                // set, covering the primary layer.
                this.paint.setColor(this.backgroundTint != null ? this.backgroundTint.intValue() : -1);
                canvas.drawRect(boundsInfo.rect, this.paint);
            }
            if (isFirst && !boundsInfo.selected) {
                isFirst = false;
            }
        }
        // Emptying the list means each queued title affects one frame only.
        if (this.activatedIds != null) {
            this.activatedIds.clear();
        }
        if (this.showHelpText) {
            this.paint.setColor(-1);
            // The shadow applies to the panel alone and is removed before the text and marker are
            // drawn.
            this.paint.setShadowLayer(12.0f, 0.0f, 0.0f, Color.parseColor("#33000000"));
            canvas.drawRoundRect(this.panelRect, 18.0f, 18.0f, this.paint);
            this.paint.clearShadowLayer();
            // 16 sp in pixels, fontScale × 16 × density; e.g. 1.0 × 16 × 2.75 = 44 pixels.
            float textSize = getResources().getConfiguration().fontScale * 16.0f
                    * getResources().getDisplayMetrics().density;
            TextPaint textPaint2 = this.textPaint;
            textPaint2.setTextSize(textSize);
            textPaint2.setTypeface(this.typeface);
            String str = this.helpMsg;
            int length = str.length();
            RectF rectF = this.textRect;
            // Text wraps at textRect's width; its height does not clip the text, since the canvas
            // is only translated.
            Layout layout = StaticLayout.Builder.obtain(str, initialIndex, length, textPaint2, (int) rectF.width()).build();
            canvas.save();
            canvas.translate(rectF.left, rectF.top);
            layout.draw(canvas);
            canvas.restore();
        }
        Bitmap bitmap = this.touchBitmap;
        // The bitmap fallback is a filled circle centred in the marker's square rect.
        this.paint.setColor(-65281);
        BoundsInfo[] boundsInfoArr = this.touchPoints;
        if (bitmap != null) {
            for (BoundsInfo touchPoint : boundsInfoArr) {
                canvas.drawBitmap(bitmap, null, touchPoint.rect, this.paint);
            }
        } else {
            for (BoundsInfo touchPoint : boundsInfoArr) {
                RectF rectF2 = touchPoint.rect;
                float radius = this.touchRadius;
                canvas.drawCircle(rectF2.left + radius, rectF2.top + radius, radius, this.paint);
            }
        }
        // The icon stays where onLayout put it, under the marker's starting spot, and does not
        // follow the marker.
        if (this.showHelpText) {
            canvas.drawBitmap(this.iconBitmap, null, this.iconRect, this.paint);
        }
    }

    /**
     * Builds the grid and places the marker and help layout, but only until the first draw; after
     * that, layouts keep the existing cells, marker and rects.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.lastCanvas != null) {
            return;
        }
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;
        // On a repeated build, pendingTouch is reset and the old grid dropped so cells are not
        // appended twice.
        if (!this.needsLayout) {
            this.pendingTouch = false;
            this.cells = new ArrayList();
        }
        // Example at 80-pixel cells on 1080 × 1920: extraWidth 40, rowCount 24, extraHeight 0,
        // lastColumn 12. Columns 0 to 11 are 80 wide and column 12 is 120 wide, giving 13 × 24
        // cells.
        float width = layoutWidth;
        float columnWidth = this.cellWidth;
        int extraWidth = (int) (width % columnWidth);
        float height = layoutHeight;
        float rowHeight = this.cellHeight;
        int rowCount = (int) (height / rowHeight);
        int extraHeight = (int) (height % rowHeight);
        int lastColumn = ((int) (width / columnWidth)) - 1;
        for (int column = initialIndex; column < lastColumn; column++) {
            buildColumn(column, rowCount, this.cellWidth, extraHeight);
        }
        // The last column takes the width remainder, so the grid spans the full width.
        buildColumn(lastColumn, rowCount, this.cellWidth + extraWidth, extraHeight);
        this.needsLayout = false;
        BoundsInfo[] boundsInfoArr = this.touchPoints;
        int length = boundsInfoArr.length;
        // Each marker starts centred at 75% of the width and 40% of the height, e.g. (810, 768) on
        // 1080 × 1920.
        for (int index = initialIndex; index < length; index++) {
            float centerX = 0.75f * width;
            float centerY = 0.4f * height;
            BoundsInfo boundsInfo = boundsInfoArr[index];
            RectF rectF = boundsInfo.rect;
            float radius = this.touchRadius;
            rectF.left = centerX - radius;
            rectF.top = centerY - radius;
            rectF.right = centerX + radius;
            rectF.bottom = centerY + radius;
            boundsInfo.rect = rectF;
        }
        // The panel spans 15% to 85% of the width and 42% to 54% of the height.
        RectF rectF2 = this.panelRect;
        rectF2.left = 0.15f * width;
        rectF2.top = 0.42f * height;
        rectF2.right = width * 0.85f;
        rectF2.bottom = height * 0.54f;
        // The icon is centred horizontally on the first marker, its top at 70% of the marker's
        // height, and sized to the icon bitmap.
        RectF rectF3 = ((BoundsInfo) ArraysKt.first(boundsInfoArr)).rect;
        float iconCenterX = rectF3.width() / 2 + rectF3.left;
        Bitmap bitmap = this.iconBitmap;
        RectF rectF4 = this.iconRect;
        rectF4.left = iconCenterX - bitmap.getWidth() / 2;
        rectF4.top = rectF3.height() * 0.7f + rectF3.top;
        rectF4.right = rectF4.left + bitmap.getWidth();
        rectF4.bottom = rectF4.top + bitmap.getHeight();
        // The text box starts 10% in from the panel's left edge and runs to the marker's left
        // edge, between 20% and 80% of the panel's height.
        RectF rectF5 = this.textRect;
        rectF5.left = rectF2.width() * 0.1f + rectF2.left;
        rectF5.top = rectF2.height() * 0.2f + rectF2.top;
        rectF5.right = rectF3.left;
        rectF5.bottom = (rectF2.height() * 0.8f) + rectF2.top;
        // Cells under the marker's starting spot are selected before any touch, so they count
        // toward completion from the start.
        Iterator it = this.cells.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            BoundsInfo cell = (BoundsInfo) next;
            for (BoundsInfo touchPoint : boundsInfoArr) {
                if (overlaps(cell.rect, touchPoint.rect)) {
                    cell.selected = true;
                }
            }
        }
        invalidate();
    }

    /**
     * Masked actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; any other action is
     * consumed with no effect. Returning false from ACTION_DOWN declines the whole gesture under
     * standard Android dispatch, so no later events of that gesture arrive.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        int pointerCount = motionEvent.getPointerCount();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    return true;
                }
                // Only the first maxPointers pointers are matched, so extra fingers are ignored.
                int limit = this.maxPointers;
                if (pointerCount >= limit) {
                    pointerCount = limit;
                }
                for (int index = initialIndex; index < pointerCount; index++) {
                    float x = motionEvent.getX(index);
                    float y = motionEvent.getY(index);
                    BoundsInfo touchedPoint = findPointAt(x, y);
                    // A move counts only when the point lies inside the marker's current circle.
                    // The marker follows a finger that stays on it and is left behind if the
                    // finger travels more than the radius in one event. The first such move hides
                    // the help.
                    if (touchedPoint != null) {
                        this.showHelpText = false;
                        RectF rectF = touchedPoint.rect;
                        float radius = this.touchRadius;
                        rectF.left = x - radius;
                        rectF.top = y - radius;
                        rectF.right = x + radius;
                        rectF.bottom = y + radius;
                        touchedPoint.rect = rectF;
                    }
                }
                invalidate();
                return true;
            }
            // Lifting after a drag sets abortedCleaning, after which the ACTION_DOWN branch
            // returns false, so cleaning has to be done in one continuous drag.
            if (!this.showHelpText) {
                this.abortedCleaning = true;
            }
            BoundsInfo[] boundsInfoArr = this.touchPoints;
            int length = boundsInfoArr.length;
            for (int index = initialIndex; index < length; index++) {
                boundsInfoArr[index].selected = false;
            }
            // Runs at most once, on the first lift after a drag that leaves the grid incomplete.
            if (getCompletionPercent() != 100 && !this.showHelpText && this.firstCompletionPending) {
                this.firstCompletionPending = false;
                // Collect the cells still under the first touch point with their distances and pick the nearest.
                ArrayList arrayList = new ArrayList();
                Iterator it = this.cells.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    BoundsInfo boundsInfo = (BoundsInfo) next;
                    BoundsInfo firstPoint = (BoundsInfo) ArraysKt.firstOrNull(boundsInfoArr);
                    Float reach = null;
                    if (firstPoint != null) {
                        RectF cellRect = boundsInfo.rect;
                        RectF pointRect = firstPoint.rect;
                        float candidate = (cellRect.height() / 2) + (cellRect.width() / 2);
                        float dx = cellRect.centerX() - pointRect.centerX();
                        float dy = cellRect.centerY() - pointRect.centerY();
                        if (!(candidate > Math.sqrt((dy * dy) + (dx * dx)))) {
                            candidate = -1.0f;
                        }
                        reach = candidate;
                    }
                    if (reach != null && reach.floatValue() == -1.0f) {
                        continue;
                    }
                    float distance;
                    if (reach != null) {
                        distance = reach.floatValue();
                    } else {
                        distance = -1.0f;
                    }
                    boundsInfo.radius = distance;
                    arrayList.add(boundsInfo);
                }
                Iterator it2 = arrayList.iterator();
                Object closest = null;
                if (it2.hasNext()) {
                    closest = it2.next();
                    if (it2.hasNext()) {
                        float minRadius = ((BoundsInfo) closest).radius;
                        do {
                            Object next = it2.next();
                            float radius = ((BoundsInfo) next).radius;
                            if (Float.compare(minRadius, radius) > 0) {
                                closest = next;
                                minRadius = radius;
                            }
                        } while (it2.hasNext());
                    }
                }
                BoundsInfo closestCell = (BoundsInfo) closest;
                arrayList.clear();
            }
            invalidate();
            return true;
        }
        // ACTION_DOWN: the first one is accepted; later ones only when cleaning is not aborted and
        // the touch lands on the marker. Everything else returns false.
        if (!this.abortedCleaning) {
            if (!this.pendingTouch) {
                this.pendingTouch = true;
                return true;
            }
            if (findPointAt(motionEvent.getX(initialIndex), motionEvent.getY(initialIndex)) != null) {
                invalidate();
                return true;
            }
        }
        return false;
    }

    public final void setHelpMsg(@NotNull String str) {
        this.helpMsg = str;
    }

    /**
     * A parseable colour becomes both the view background and the tint for reached cells.
     * Color.parseColor throws IllegalArgumentException for an unknown string; then the background
     * turns white and any earlier tint stays. Null stores null and changes nothing else.
     */
    public final void setMtBgColor(@Nullable String str) {
        this.mtBgColor = str;
        if (str != null) {
            try {
                int parsedColor = Color.parseColor(str);
                this.backgroundTint = parsedColor;
                setBackgroundColor(parsedColor);
            } catch (Exception unused) {
                setBackgroundColor(-1);
            }
        }
    }

    /**
     * Stores the URL and, when it is non-null, loads it asynchronously and observes the LiveData
     * forever through a CalibrationBitmapLoader built with argument 1.
     */
    public final void setTouchIconUrl(@Nullable String str) {
        this.touchIconUrl = str;
        if (str != null) {
            LiveData loadAsync = FileController.INSTANCE.loadAsync(str);
            CalibrationBitmapLoader loader = new CalibrationBitmapLoader(this, 1);
            loadAsync.observeForever(new LiveDataObserver(loader, 6));
        }
    }

    /**
     * Same initialisation as the single-argument constructor; this is the signature used for XML
     * inflation.
     */
    public CshCalibrationSecondaryView(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        this.separator = "*";
        this.baseSize = 40;
        this.maxPointers = 1;
        this.needsLayout = true;
        this.cells = new ArrayList();
        this.cellWidth = 40;
        this.cellHeight = 40;
        this.paint = new Paint();
        this.showHelpText = true;
        this.firstCompletionPending = true;
        this.helpMsg = "Drag to clean the whole display";
        this.touchPoints = new BoundsInfo[]{new BoundsInfo()};
        this.panelRect = new RectF();
        this.textRect = new RectF();
        this.iconRect = new RectF();
        this.typeface = ResourcesCompat.getFont(getContext(), R.font.calibration_font);
        this.cellBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cell_bitmap);
        this.touchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.touch_bitmap);
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.calibration_cell);
        this.iconBitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        this.activatedIds = new ArrayList();
        this.textPaint = new TextPaint();
        updateSizes();
    }

    /**
     * Same initialisation, with a default style attribute passed to View.
     */
    public CshCalibrationSecondaryView(@NotNull Context context, @NotNull AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.separator = "*";
        this.baseSize = 40;
        this.maxPointers = 1;
        this.needsLayout = true;
        this.cells = new ArrayList();
        this.cellWidth = 40;
        this.cellHeight = 40;
        this.paint = new Paint();
        this.showHelpText = true;
        this.firstCompletionPending = true;
        this.helpMsg = "Drag to clean the whole display";
        this.touchPoints = new BoundsInfo[]{new BoundsInfo()};
        this.panelRect = new RectF();
        this.textRect = new RectF();
        this.iconRect = new RectF();
        this.typeface = ResourcesCompat.getFont(getContext(), R.font.calibration_font);
        this.cellBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cell_bitmap);
        this.touchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.touch_bitmap);
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.calibration_cell);
        this.iconBitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        this.activatedIds = new ArrayList();
        this.textPaint = new TextPaint();
        updateSizes();
    }
}
