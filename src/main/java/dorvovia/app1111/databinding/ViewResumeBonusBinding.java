/*
 * Wraps an already inflated view_resume_bonus layout so callers can reach its root as a
 * LinearLayout. The constructor is private, so from outside the class bind is the only way to get
 * one.
 */
package dorvovia.app1111.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of the view_resume_bonus layout, included by fragment_resume_detail.
 */
public final class ViewResumeBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewResumeBonusBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeBonusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException unless the view passed in is the layout's LinearLayout
    // root itself.
    return new ViewResumeBonusBinding((LinearLayout) rootView);
  }
}
