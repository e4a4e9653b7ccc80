/*
 * Gives typed access to the six required views inside the view_self_improvement_item layout, whose
 * root is a MaterialCardView. inflate builds that layout and hands its root to bind. bind looks up
 * each view by id, stops at the first one missing and reports its resource name, and otherwise
 * passes them all to the private constructor.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class ViewSelfImprovementItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final TextView organName;

  private ViewSelfImprovementItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView courseName, @NonNull TextView dateRange, @NonNull Barrier endBarrier,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivTrash, @NonNull TextView organName) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.dateRange = dateRange;
    this.endBarrier = endBarrier;
    this.ivArrowRight = ivArrowRight;
    this.ivTrash = ivTrash;
    this.organName = organName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelfImprovementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelfImprovementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind always receives the
    // card itself, not the parent.
    View root = inflater.inflate(R.layout.view_self_improvement_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelfImprovementItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id still set to the missing view's id.
    missingId: {
      id = R.id.courseName;
      TextView courseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.dateRange;
      TextView dateRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.endBarrier;
      // Barrier is a ConstraintLayout helper view, and it is required like the visible views: a
      // layout without endBarrier makes bind throw.
      Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivTrash;
      ImageView ivTrash = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTrash == null) {
        break missingId;
      }

      id = R.id.organName;
      TextView organName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (organName == null) {
        break missingId;
      }

      // If the root is not a MaterialCardView, this cast throws ClassCastException even though
      // every child was found.
      return new ViewSelfImprovementItemBinding((MaterialCardView) rootView, courseName, dateRange,
          endBarrier, ivArrowRight, ivTrash, organName);
    }
    // The message names only the first absent id in lookup order, courseName through organName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
