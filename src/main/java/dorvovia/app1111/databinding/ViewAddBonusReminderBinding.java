/*
 * View binding for a layout whose root is a LinearLayout and which exposes no child views; bind
 * wraps an inflated root, and getRoot returns it.
 */
package dorvovia.app1111.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of the view_add_bonus_reminder layout, included by fragment_resume_detail.
 */
public final class ViewAddBonusReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewAddBonusReminderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddBonusReminderBinding bind(@NonNull View rootView) {
    // Checked explicitly because the annotation does not stop Java callers from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new ViewAddBonusReminderBinding((LinearLayout) rootView);
  }
}
