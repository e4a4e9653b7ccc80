// Stand-in for com.android1111.CustomLib (the maker's own library, not served by any registry): the dialog answer callback.
package com.android1111.CustomLib.view.CustomDialog;

public interface CustomDialogCallBack {
    void dataCallBack(String s);

    void dataCallBack();
}
