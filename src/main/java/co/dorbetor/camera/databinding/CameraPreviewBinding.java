/*
 * Binds the camera_preview layout. It exposes the extraViews frame, the root itself as view, and
 * the viewFinder PreviewView. inflate builds the tree and calls bind, which looks up extra_views
 * and then viewFinder by id. If either is absent, bind throws a NullPointerException naming the
 * first one missing.
 */
package co.dorbetor.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.dorbetor.camera.R;

public final class CameraPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout extraViews;

  /**
   * Refers to the same object as rootView, so view and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final PreviewView viewFinder;

  private CameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout extraViews, @NonNull ConstraintLayout view,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.extraViews = extraViews;
    this.view = view;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPreviewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.extra_views;
      FrameLayout extraViews = ViewBindings.findChildViewById(rootView, id);
      if (extraViews == null) {
        break missingId;
      }

      // view is the root cast, not a looked-up child, so it can never be missing and needs no id
      // or null check.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new CameraPreviewBinding((ConstraintLayout) rootView, extraViews, view, viewFinder);
    }
    // id holds whichever lookup broke out, extra_views or viewFinder, so the message names the
    // view actually absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
