/*
 * Abstract data-binding base that keeps only the root ConstraintLayout out of the views a subclass
 * passes in. It exposes that layout as a final public field once the ViewDataBinding constructor
 * has run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractOverlayBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final ConstraintLayout rootLayout;

  public AbstractOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView swipeImage, ImageView swipeImageFemale, AppCompatTextView swipeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

}
