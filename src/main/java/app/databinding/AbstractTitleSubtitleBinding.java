/*
 * Abstract data-binding base that holds an image and two text views. The constructor maps them by
 * position, so the subtitle argument becomes textView and the title argument becomes titleView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleSubtitleBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final AppCompatTextView textView;

  public final AppCompatTextView titleView;

  public AbstractTitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, AppCompatTextView subtitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = image;
    this.textView = subtitle;
    this.titleView = title;
  }
}
