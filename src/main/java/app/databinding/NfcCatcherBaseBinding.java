/*
 * Abstract binding for the animation layout: a subclass maps the views from its root and passes
 * them in, and component, root and the field count go on to ViewDataBinding's constructor
 * unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Keeps only the animation view. localFieldCount is passed straight to ViewDataBinding.
 */
public abstract class NfcCatcherBaseBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;

    public NfcCatcherBaseBinding(Object component, View root, int localFieldCount, LottieAnimationView lottieAnimationView, ImageView imageView) {
        super(component, root, localFieldCount);
        this.animationView = lottieAnimationView;
    }
}
