/*
 * Binds the camera_capture_footer layout to typed fields: capture, captureRect, frontBack,
 * gallery, shutter, upNav and zoom. inflate builds the view tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and returns a binding holding the root and all seven
 * children. If any child is absent, bind throws a NullPointerException naming the first missing
 * id, so a binding with empty fields is never built.
 */
package co.dorbetor.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.dorbetor.camera.R;

/**
 * Every public field is final and set once in the private constructor, so callers read the views
 * directly and cannot swap them.
 */
public final class CameraCaptureFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton capture;

  @NonNull
  public final ConstraintLayout captureRect;

  @NonNull
  public final AppCompatImageView frontBack;

  @NonNull
  public final AppCompatImageView gallery;

  @NonNull
  public final View shutter;

  @NonNull
  public final AppCompatImageButton upNav;

  @NonNull
  public final AppCompatSeekBar zoom;

  private CameraCaptureFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton capture, @NonNull ConstraintLayout captureRect,
      @NonNull AppCompatImageView frontBack, @NonNull AppCompatImageView gallery,
      @NonNull View shutter, @NonNull AppCompatImageButton upNav, @NonNull AppCompatSeekBar zoom) {
    this.rootView = rootView;
    this.capture = capture;
    this.captureRect = captureRect;
    this.frontBack = frontBack;
    this.gallery = gallery;
    this.shutter = shutter;
    this.upNav = upNav;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraCaptureFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraCaptureFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so its layout params apply; false prevents
    // attaching there. Attachment happens through addView only when requested. If attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.camera_capture_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraCaptureFooterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if both capture and zoom are missing, the error names
      // capture.
      id = R.id.capture;
      AppCompatImageButton capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.capture_rect;
      ConstraintLayout captureRect = ViewBindings.findChildViewById(rootView, id);
      if (captureRect == null) {
        break missingId;
      }

      id = R.id.front_back;
      AppCompatImageView frontBack = ViewBindings.findChildViewById(rootView, id);
      if (frontBack == null) {
        break missingId;
      }

      id = R.id.gallery;
      AppCompatImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.shutter;
      // shutter is typed as a plain View, so any view class with this id is accepted.
      View shutter = ViewBindings.findChildViewById(rootView, id);
      if (shutter == null) {
        break missingId;
      }

      id = R.id.up_nav;
      AppCompatImageButton upNav = ViewBindings.findChildViewById(rootView, id);
      if (upNav == null) {
        break missingId;
      }

      id = R.id.zoom;
      AppCompatSeekBar zoom = ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new CameraCaptureFooterBinding((ConstraintLayout) rootView, capture, captureRect,
          frontBack, gallery, shutter, upNav, zoom);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null. getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
