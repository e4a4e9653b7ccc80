// Stand-in for com.android1111.CustomLib (the maker's own library, not served by any registry): BaseActivity,
// the activity that hosts the app's fragments (showing, going back, back-press listener, progress, dialogs).
package com.android1111.CustomLib.framework;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class BaseActivity extends AppCompatActivity {

    public interface OnFragmentBackPressed {
        boolean onFragmentBackPressed();
    }

    private OnFragmentBackPressed backPressedListener;
    private ProgressBar progressBar;

    public void setBackPressedListener(OnFragmentBackPressed listener) {
        backPressedListener = listener;
    }

    @Override
    public void onBackPressed() {
        OnFragmentBackPressed listener = backPressedListener;
        if (listener != null && (!(listener instanceof Fragment) || ((Fragment) listener).isAdded())) {
            listener.onFragmentBackPressed();
            return;
        }
        goBack();
    }

    /** Shows the fragment in the content container; kept on the back stack when another one was shown. */
    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction =
                fm.beginTransaction().replace(android.R.id.content, fragment);
        if (fm.findFragmentById(android.R.id.content) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
        fm.executePendingTransactions();
    }

    /** Back to the previous fragment, or closes the activity when there is none. */
    public void goBack() {
        FragmentManager fm = getSupportFragmentManager();
        if (backPressedListener != null && backPressedListener == fm.findFragmentById(android.R.id.content)) {
            backPressedListener = null;
        }
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        } else {
            finish();
        }
    }

    public void showProgress() {
        ViewGroup content = findViewById(android.R.id.content);
        if (progressBar == null) {
            progressBar = new ProgressBar(this);
            progressBar.setIndeterminate(true);
            progressBar.setElevation(1000f);
        }
        if (progressBar.getParent() == null) {
            content.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressBar.setVisibility(View.VISIBLE);
        progressBar.bringToFront();
    }

    public void dismissProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public boolean isProgressShowing() {
        return progressBar != null && progressBar.getParent() != null && progressBar.getVisibility() == View.VISIBLE;
    }

    public void showDialog(String title, String message, String button, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .show();
    }

    public void noTitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
