/*
 * Base for the forgotten-password binding. It keeps the form state and three views, and leaves
 * setFormState to the subclass, which in ActivityForgottenPassBinding also marks the binding dirty
 * and requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.forgottenpass.ui.EmailViewModel;

public abstract class ForgottenPassBinding extends ViewDataBinding {
    public EmailViewModel formState;
    public final RelativeLayout formContainer;
    public final AppCompatEditText passwordInput;
    public final RelativeLayout submitContainer;

    /**
     * Nine views arrive. formContainer, passwordInput and submitContainer are stored; the other
     * six are not.
     */
    public ForgottenPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView appRegInputContainerBg, ImageView appRegMainBg, RelativeLayout formContainer,
            AppCompatTextView doneLabel, AppCompatTextView doneTextLabel,
            AppCompatEditText passwordInput, AppCompatTextView hintLabel,
            RelativeLayout submitContainer, AppCompatTextView requestNewPassLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formContainer = formContainer;
        this.passwordInput = passwordInput;
        this.submitContainer = submitContainer;
    }

    public abstract void setFormState(EmailViewModel formState);
}
