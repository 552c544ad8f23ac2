/*
 * Binds the camera_result_preview layout to typed fields. These are four Guidelines (bottom,
 * center, seventyFive and top), the image view, four buttons (close, confirm, retake and share),
 * and the root, exposed again as root. inflate builds the tree and passes it to bind. bind looks
 * up nine children by id in field order and throws a NullPointerException naming the first missing
 * one. Otherwise it returns a binding whose fields are all non-null.
 */
package co.dorbetor.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.dorbetor.camera.R;

public final class CameraResultPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Guideline center;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final AppCompatImageButton confirm;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageButton retake;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot(), not to a separate child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline seventyFive;

  @NonNull
  public final AppCompatImageButton share;

  @NonNull
  public final Guideline top;

  private CameraResultPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull Guideline center, @NonNull AppCompatImageButton close,
      @NonNull AppCompatImageButton confirm, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageButton retake, @NonNull ConstraintLayout root,
      @NonNull Guideline seventyFive, @NonNull AppCompatImageButton share, @NonNull Guideline top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.center = center;
    this.close = close;
    this.confirm = confirm;
    this.image = image;
    this.retake = retake;
    this.root = root;
    this.seventyFive = seventyFive;
    this.share = share;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraResultPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraResultPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added through addView only when attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.camera_result_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraResultPreviewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if bottom and top are both missing, the error
      // names bottom.
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatImageButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.retake;
      AppCompatImageButton retake = ViewBindings.findChildViewById(rootView, id);
      if (retake == null) {
        break missingId;
      }

      // Taken from the root itself rather than by id, so no missing-view check applies and it sits
      // between retake and seventy_five without breaking the order.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.seventy_five;
      Guideline seventyFive = ViewBindings.findChildViewById(rootView, id);
      if (seventyFive == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Both the rootView and root arguments come from the same cast, so a non-ConstraintLayout
      // root throws ClassCastException rather than the missing-view error.
      return new CameraResultPreviewBinding((ConstraintLayout) rootView, bottom, center, close,
          confirm, image, retake, root, seventyFive, share, top);
    }
    // id still holds the id whose lookup returned null, and getResourceName converts it to the
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
