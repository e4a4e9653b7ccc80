// Stand-in for com.android1111.CustomLib (the maker's own library, not served by any registry): CustomAlertDialogNew,
// a dialog with a title, a message, a confirm and a cancel button (views built in code). A button click
// runs its listener, then dismisses the dialog.
package com.android1111.CustomLib.view.CustomDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomAlertDialogNew extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final Button confirmButton;
    private final Button cancelButton;
    private boolean singleConfirmButton;

    public CustomAlertDialogNew(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        messageView = new TextView(context);
        messageView.setPadding(0, pad, 0, pad);
        cancelButton = new Button(context);
        confirmButton = new Button(context);
        setCancelButton("取消", null);
        setConfirmButton("確定", null);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setMessageText(String message) {
        messageView.setText(message);
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        setButton(confirmButton, text, listener);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        setButton(cancelButton, text, listener);
    }

    private void setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
    }

    public boolean isSingleConfirmButton() {
        return singleConfirmButton;
    }

    /** true hides the cancel button. */
    public void setSingleConfirmButton(boolean single) {
        singleConfirmButton = single;
        cancelButton.setVisibility(single ? View.GONE : View.VISIBLE);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
