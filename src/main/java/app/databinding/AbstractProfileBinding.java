/*
 * Abstract data-binding base that stores final references to a title, a container, start and end
 * icons and two labels. A subclass constructor supplies all of them after the ViewDataBinding base
 * is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractProfileBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final ImageView endIcon;

  public final AppCompatTextView primaryLabel;

  public final AppCompatTextView secondaryLabel;

  public final ImageView startIcon;

  public final AppCompatTextView titleText;

  /**
   * Callers must pass views in this parameter order, which differs from the field order: titleText
   * comes first and container second.
   */
  public AbstractProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, RelativeLayout container, ImageView startIcon,
      AppCompatTextView primaryLabel, RelativeLayout footerContainer,
      AppCompatTextView secondaryLabel, ImageView endIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.endIcon = endIcon;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.startIcon = startIcon;
    this.titleText = titleText;
  }
}
