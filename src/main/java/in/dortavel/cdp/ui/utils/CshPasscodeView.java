/*
 * Builds a horizontal row of single-character EditText cells, one per passcode position, with a
 * mask ImageView over each cell and an optional toggle icon after the row. The view registers
 * itself as every cell's TextWatcher, focus listener and key listener, so all three paths share
 * focusedView, ignoreNextFocus and lastDigitPending. Typing a character shows that cell's mask
 * when showPasscode is true and moves focus to the next cell, and delete clears cells and steps
 * focus back. After each text change only the focused cell stays enabled, and getGetPasscode joins
 * the cells' text in order.
 */
package in.dortavel.cdp.ui.utils;

import app.defect.adapter.ClickDispatcher;

import filters.DefectStatusViewHolder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import fragments.FragmentUtilsKt;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import passcode.OnOtpCompleteListener;
import passcode.Inputmode;
import passcode.MultitouchTestController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import styleables.CustomViewStyleables;
import in.dortavel.cec.app.R;

public final class CshPasscodeView extends LinearLayoutCompat implements TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {
    public final int boxPaddingBottom;
    public final int boxPaddingLeft;
    public final int boxPaddingRight;
    public final int boxPaddingTop;
    /**
     * Set just before code moves focus itself, so onFocusChange keeps the next gained focus as it
     * is instead of redirecting it to the first empty cell; that handler then resets it.
     */
    public boolean ignoreNextFocus;
    public View focusedView;
    public ImageView toggleIcon;
    public boolean showToggleIcon = false;
    public int pinIconResId;
    /**
     * True once a character lands in the last cell, so the next delete clears that cell in place
     * instead of stepping back; onKey resets it.
     */
    public boolean lastDigitPending = false;

    @NotNull
    public Inputmode inputMode = Inputmode.TEXT;

    @NotNull
    public final ArrayList<EditText> digitFields = new ArrayList<>();

    @NotNull
    public final ArrayList<ImageView> maskIcons = new ArrayList<>();
    /**
     * Read in the constructor as a pixel dimension and halved for the cells' text size.
     */
    public int textSize = 40;
    public int passcodeLength = 6;
    public int iconPadding = 10;
    public boolean showPasscode = true;

    /**
     * Position of the recorded cell in digitFields, or -1 when focusedView is null or not one of
     * the cells.
     */
    private final int getIndexOfCurrentFocus() {
        View current = this.focusedView;
        ArrayList<EditText> digitFields = this.digitFields;
        return digitFields.indexOf(current);
    }

    /**
     * Ordinal 0 (the default TEXT) maps to input type 144 and ordinal 1 to 2, the number class;
     * any other ordinal throws.
     */
    private final int getKeyboardInputType() {
        int ordinal = this.inputMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            return 2;
        }
        return 144;
    }

    /**
     * Hiding uses INVISIBLE (4), which keeps the icon's space in the cell, unlike the GONE (8)
     * that onKey uses.
     */
    public final void setIconVisibility(int index, boolean visible) {
        if (visible) {
            this.maskIcons.get(index).setVisibility(0);
        } else {
            this.maskIcons.get(index).setVisibility(4);
        }
    }

    /**
     * Empty cells are skipped rather than padded, so six cells with 1, 2 and 3 in the first three
     * give "123".
     */
    @NotNull
    public final String getGetPasscode() {
        StringBuilder builder = new StringBuilder();
        Iterator<EditText> it = this.digitFields.iterator();
        while (it.hasNext()) {
            EditText next = it.next();
            String text = next.getText().toString();
            if (text != null && text.length() != 0) {
                builder.append(next.getText().toString());
            }
        }
        String passcode = builder.toString();
        return passcode;
    }

    public final int getPasscodeLength() {
        return this.passcodeLength;
    }

    public final int getPinIconDrawable() {
        return R.drawable.ic_pin_dot;
    }

    public final boolean getShowToggleIcon() {
        return this.showToggleIcon;
    }

    /**
     * Edits are handled only in onTextChanged; this method and beforeTextChanged do nothing.
     */
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        // On losing focus nothing is recorded, so focusedView keeps the last cell that gained
        // focus.
        if (hasFocus) {
            if (this.ignoreNextFocus) {
                this.focusedView = view;
                this.ignoreNextFocus = false;
                return;
            }
            // Focus always moves to the first empty field
            Iterator<EditText> it = this.digitFields.iterator();
            while (it.hasNext()) {
                EditText next = it.next();
                if (next.length() == 0) {
                    // requestFocus re-enters this method for that cell, which then passes the
                    // first-empty check and records itself.
                    if (next != view) {
                        next.requestFocus();
                        return;
                    } else {
                        this.focusedView = view;
                        return;
                    }
                }
            }
            // When every cell is filled, focus goes to whichever cell
            // FragmentUtilsKt.getElementAt(1, digitFields) returns, and that cell is recorded once
            // it gains focus.
            if (FragmentUtilsKt.getElementAt(1, this.digitFields) != view) {
                FragmentUtilsKt.getElementAt(1, this.digitFields).requestFocus();
                return;
            } else {
                this.focusedView = view;
                return;
            }
        }
        view.clearFocus();
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(@NotNull View v, int keyCode, @NotNull KeyEvent event) {
        // Action 1 with key 67 is the delete key being released; every such event is consumed,
        // whichever branch runs.
        if (event.getAction() == 1 && keyCode == 67) {
            int indexOfCurrentFocus = getIndexOfCurrentFocus();
            ArrayList<EditText> fields = this.digitFields;
            CharSequence text = fields.get(indexOfCurrentFocus).getText();
            // With six cells, a digit typed into index 5 sets lastDigitPending, so the first
            // delete only empties index 5 and focus stays there.
            if (indexOfCurrentFocus == this.passcodeLength - 1 && this.lastDigitPending) {
                if (text != null && text.length() != 0) {
                    fields.get(indexOfCurrentFocus).setText("");
                }
                this.lastDigitPending = false;
                return true;
            }
            if (indexOfCurrentFocus > 0) {
                // Set before focus moves back so onFocusChange keeps the previous cell instead of
                // jumping to the first empty one.
                this.ignoreNextFocus = true;
                // An already empty cell steps back: the previous cell is enabled, its mask removed
                // with GONE and focus moved to it.
                if (text == null || text.length() == 0) {
                    fields.get(indexOfCurrentFocus).getText().clear();
                    int previousIndex = indexOfCurrentFocus - 1;
                    fields.get(previousIndex).setEnabled(true);
                    this.maskIcons.get(previousIndex).setVisibility(8);
                    fields.get(previousIndex).setVisibility(0);
                    fields.get(previousIndex).requestFocus();
                }
                // Clearing this cell re-enters onTextChanged with empty text, which by then reads
                // the index of the newly focused cell.
                fields.get(indexOfCurrentFocus).setText("");
                return true;
            }
            // At index 0 there is no cell to step back to, so only the cell's own text is cleared.
            if (text != null && text.length() != 0) {
                fields.get(indexOfCurrentFocus).setText("");
                return true;
            }
        } else if ((event.getAction() != 0 || keyCode != 66) && keyCode != 62) {
            return false;
        }
        return true;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        ArrayList<EditText> fields = this.digitFields;
        // Length 1 is a newly typed character; length 0 means a cell was cleared, and that case is
        // ignored when no cell is recorded.
        if (sequence == null || sequence.length() != 1) {
            if (sequence.length() != 0 || getIndexOfCurrentFocus() < 0) {
                return;
            }
            int indexOfCurrentFocus = getIndexOfCurrentFocus();
            // For a cleared text, the focused cell is emptied if it still holds text, or its mask
            // is hidden if it is empty; that setText call re-enters this method, which then takes
            // the hide-mask path.
            this.ignoreNextFocus = true;
            CharSequence text = fields.get(indexOfCurrentFocus).getText();
            if (text == null || text.length() == 0) {
                setIconVisibility(indexOfCurrentFocus, false);
            } else {
                fields.get(indexOfCurrentFocus).setText("");
            }
        } else {
            int currentIndex = getIndexOfCurrentFocus();
            // A whitespace-only character is removed at once and the enable loop below is skipped.
            if (StringsKt.trim(sequence).length() == 0) {
                fields.get(currentIndex).getText().clear();
                return;
            }
            // For any cell but the last, the next cell is enabled before it is focused, since a
            // disabled EditText cannot take focus.
            if (currentIndex < this.passcodeLength - 1) {
                EditText editText = fields.get(currentIndex + 1);
                setIconVisibility(currentIndex, this.showPasscode);
                editText.setEnabled(true);
                editText.requestFocus();
            } else {
                setIconVisibility(currentIndex, this.showPasscode);
            }
            if (currentIndex == this.passcodeLength - 1) {
                this.lastDigitPending = true;
            }
        }
        // Only the focused field stays enabled
        int enabledIndex = Math.max(0, getIndexOfCurrentFocus());
        int size = fields.size();
        // With no recorded cell the index -1 is raised to 0, so the first cell is the one left
        // enabled.
        for (int position = 0; position < size; position++) {
            fields.get(position).setEnabled(position == enabledIndex);
        }
    }

    public final void setGetPasscode(@NotNull String value) {
    }

    public final void setOnOtpCompleteListener(@NotNull OnOtpCompleteListener listener) {
    }

    /**
     * The cells are built only in the constructor, so this does not add or remove cells; onKey and
     * onTextChanged compare indices against it.
     */
    public final void setPasscodeLength(int passcodeLength) {
        this.passcodeLength = passcodeLength;
    }

    /**
     * Masks already created keep the drawable read in the constructor.
     */
    public final void setPinIconDrawable(int pinIconResId) {
        this.pinIconResId = pinIconResId;
    }

    public final void setShowPascode(boolean showPasscode) {
        this.showPasscode = showPasscode;
    }

    public final void setShowToggleIcon(boolean showToggleIcon) {
        this.showToggleIcon = showToggleIcon;
    }

    public CshPasscodeView(@NotNull Context context) {
        this(context, null, 6, 0);
    }

    public CshPasscodeView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    /**
     * Bit value 2 in mask replaces attributeSet with null, defStyleAttr is always 0 and the last
     * argument is ignored; the one-argument constructor passes 6 (bit set) and the two-argument
     * one passes 4 (bit clear).
     */
    public CshPasscodeView(Context context, AttributeSet attributeSet, int mask, int unused) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public CshPasscodeView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        removeAllViews();
        // Centered (17) and horizontal (0), holding the row of cells and the optional toggle icon
        // side by side.
        setGravity(17);
        setOrientation(0);
        // The integer indexes read below are positions in CustomViewStyleables.passcodeStyleable.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, CustomViewStyleables.passcodeStyleable, defStyleAttr, 0);
        // Defaults fall back to the field initializers, so passcodeLength is 6 (the six-digit code)
        // unless it is set in attributes. At least 1 is required, because digitFields.get(0) below
        // throws on an empty list.
        this.passcodeLength = attributes.getInt(5, this.passcodeLength);
        this.showToggleIcon = attributes.getBoolean(13, this.showToggleIcon);
        this.pinIconResId = attributes.getResourceId(4, R.drawable.ic_pin_dot);
        // getDimension returns pixels; the fallback is the field's 40.
        this.textSize = (int) attributes.getDimension(14, this.textSize);
        attributes.getDimension(6, 10.0f);
        this.iconPadding = (int) attributes.getDimension(2, 10.0f);
        attributes.getDimension(1, 30.0f);
        attributes.getDimension(0, 30.0f);
        this.boxPaddingLeft = (int) attributes.getDimension(8, 0);
        this.boxPaddingTop = (int) attributes.getDimension(9, 0);
        this.boxPaddingRight = (int) attributes.getDimension(10, 0);
        this.boxPaddingBottom = (int) attributes.getDimension(7, 0);
        // Both enum reads index values() directly, so each attribute must hold a valid ordinal or
        // an ArrayIndexOutOfBoundsException is thrown.
        int styleIndex = attributes.getInt(12, 0);
        MultitouchTestController[] controllerValues = MultitouchTestController.values();
        // Read but not applied
        MultitouchTestController style = controllerValues[styleIndex];
        int inputModeIndex = attributes.getInt(3, 0);
        Inputmode[] inputModes = Inputmode.values();
        this.inputMode = inputModes[inputModeIndex];
        attributes.recycle();
        // Old children and list entries are dropped so digitFields and maskIcons hold exactly
        // passcodeLength entries, aligned by index.
        removeAllViews();
        this.digitFields.clear();
        this.maskIcons.clear();
        LinearLayoutCompat fieldsRow = new LinearLayoutCompat(getContext());
        LinearLayoutCompat.LayoutParams rowParams = new LinearLayoutCompat.LayoutParams(-1, -1);
        rowParams.weight = 1.0f;
        // Each cell is a FrameLayout holding its EditText and then its mask, added second so it is
        // drawn on top; weight 1 gives every cell an equal share of the row.
        for (int index = 0; index < this.passcodeLength; index++) {
            EditText editText = new EditText(getContext());
            this.digitFields.add(editText);
            String indexText = "" + index;
            FrameLayout frameLayout = new FrameLayout(getContext());
            ImageView imageView = new ImageView(getContext());
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(-1, -1);
            iconParams.gravity = 17;
            imageView.setImageResource(this.pinIconResId);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setBackgroundColor(getContext().getColor(R.color.dialog_button_background));
            imageView.setLayoutParams(iconParams);
            // Masks start GONE and are shown by setIconVisibility once a character is typed into
            // their cell.
            imageView.setVisibility(8);
            LinearLayoutCompat.LayoutParams cellParams = new LinearLayoutCompat.LayoutParams(-2, -1);
            cellParams.weight = 1.0f;
            ViewGroup.LayoutParams fieldParams = new ViewGroup.LayoutParams(-1, -1);
            // setTextSize takes scaled pixels, so a textSize of 40 gives 20.
            editText.setTextSize(this.textSize / 2.0f);
            editText.setGravity(17);
            editText.setTextColor(Color.parseColor("#000000"));
            editText.setCursorVisible(false);
            editText.setMaxLines(1);
            editText.setInputType(getKeyboardInputType());
            // LengthFilter(1) keeps each cell to one character, which onTextChanged relies on to
            // treat length 1 as a new entry.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1), new DefectStatusViewHolder()});
            editText.setLayoutParams(fieldParams);
            editText.addTextChangedListener(this);
            editText.setOnFocusChangeListener(this);
            editText.setOnKeyListener(this);
            // indexText is the loop index as a string, so only cell 0 starts enabled.
            editText.setEnabled(Integer.parseInt(indexText) == 0);
            frameLayout.setLayoutParams(cellParams);
            this.maskIcons.add(imageView);
            frameLayout.addView(editText);
            frameLayout.addView(imageView);
            fieldsRow.addView(frameLayout);
        }
        addView(fieldsRow, rowParams);
        this.digitFields.get(0).requestFocus();
        if (this.showToggleIcon) {
            this.toggleIcon = new ImageView(getContext());
            LinearLayoutCompat.LayoutParams toggleParams = new LinearLayoutCompat.LayoutParams(-2, -1);
            // The toggle icon gets a margin of iconPadding on all four sides, 10 by default.
            toggleParams.setMargins(this.iconPadding, this.iconPadding, this.iconPadding, this.iconPadding);
            toggleParams.gravity = 17;
            ImageView icon = this.toggleIcon;
            icon.setImageResource(R.drawable.ic_pin_dot_filled);
            ImageView clickableIcon = this.toggleIcon;
            clickableIcon.setOnClickListener(new ClickDispatcher(1, this));
            addView(this.toggleIcon, toggleParams);
        }
    }
}
