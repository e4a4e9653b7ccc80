/*
 * Builds its three children in code, in the order title, edit text, error text, and starts in the
 * normal state. isError and the visibility of the error text change only through the error and
 * normal setters. ResumeHelper's focus listener reads isError when focus leaves, to restore either
 * the error or the normal background.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import dorvovia.app1111.R;

/**
 * A resume form field: a title, the edit text and an error text below it. The edit text's
 * background shows the state: editing (focused), error, or normal.
 */
public class CustomResumeEditText extends LinearLayout {

    private final TextView titleView;
    private final EditText editText;
    private final TextView errTextView;
    /**
     * The editing and error colours are read at each setter call, so changing them affects only
     * the next background change, not the current one.
     */
    @ColorRes
    private int editingBackgroundColorRes = R.color.core_resume_edit_text_editing_background;
    @ColorRes
    private int errorBackgroundColorRes = R.color.core_resume_edit_text_error_background;
    private boolean isError = false;

    public CustomResumeEditText(Context context) {
        // Delegates with null attrs, so the same code builds the children whether the view comes
        // from code or XML.
        this(context, null);
    }

    public CustomResumeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
        editText = new EditText(context);
        errTextView = new TextView(context);
        errTextView.setTextColor(ContextCompat.getColor(context, R.color.collect_red));
        errTextView.setVisibility(View.GONE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(errTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The initial state is a white background, a hidden error text and isError false.
        setEditBackgroundNormal();
    }

    public void setEditTitle(String title) {
        titleView.setText(title);
    }

    public void setEditHint(String hint) {
        editText.setHint(hint);
    }

    public void setErrText(String text) {
        errTextView.setText(text);
    }

    public void setEditingBackgroundColorRes(@ColorRes int colorRes) {
        editingBackgroundColorRes = colorRes;
    }

    public void setErrorBackgroundColorRes(@ColorRes int colorRes) {
        errorBackgroundColorRes = colorRes;
    }

    @NonNull
    public EditText getEditText() {
        return editText;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getErrTextView() {
        return errTextView;
    }

    public boolean isError() {
        return isError;
    }

    /** Focused: the editing background; an error text already shown stays. */
    public void setEditBackgroundEditing() {
        // Leaves isError and the error text alone, so a field in error still shows its message
        // while focused.
        editText.setBackgroundColor(ContextCompat.getColor(getContext(), editingBackgroundColorRes));
    }

    /** The error background with the error text shown. */
    public void setEditBackgroundError() {
        // The flag must be set here, since the focus listener uses it to decide which background
        // returns after editing.
        isError = true;
        editText.setBackgroundColor(ContextCompat.getColor(getContext(), errorBackgroundColorRes));
        errTextView.setVisibility(View.VISIBLE);
    }

    /** The normal background with the error text hidden. */
    public void setEditBackgroundNormal() {
        isError = false;
        editText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        errTextView.setVisibility(View.GONE);
    }
}
