package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleSubtitleBinding extends ViewDataBinding {
  public final ImageView image;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView title;

  /**
   * Subclasses pass image, subtitle and title in that order. Both text views have the same type,
   * so swapping them still compiles.
   */
  public AbstractTitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, AppCompatTextView subtitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }
}
