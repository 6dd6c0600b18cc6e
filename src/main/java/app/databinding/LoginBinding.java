/*
 * Abstract base for the login screen binding. It keeps the current LoginViewModel and final
 * references to the views that the subclass binds to or listens on. The constructor receives
 * fifteen views in a fixed order and keeps ten of them. Each edit text is stored under two names,
 * emailInput and loginEmailInput, and passwordInput and loginPassInput, so each pair refers to one
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {

    /**
     * Read by the subclass on each bind and by its text listeners; assigned through setViewModel.
     */
    public LoginViewModel viewModel;

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    /**
     * index is the observed-field count; the login subclass passes 2. The parameter order must
     * match the casts in ActivityLoginBinding's constructor.
     */
    public LoginBinding(Object obj, View view, int index,
                           ImageView appRegInputContainerBg,
                           ImageView appRegMainBg,
                           AppCompatTextView appVersionLabel,
                           RelativeLayout emailContainer,
                           ImageView emailIcon,
                           RelativeLayout forgottenPassButton,
                           AppCompatTextView forgottenPassLabel,
                           AppCompatTextView hintLabel,
                           RelativeLayout passVisibilityButton,
                           AppCompatEditText emailInput,
                           AppCompatTextView loginLabel,
                           AppCompatEditText passwordInput,
                           RelativeLayout passContainer,
                           ImageView passIcon,
                           ImageView loginButton) {
        super(obj, view, index);

        // appVersionLabel is stored as versionLabel.
        this.versionLabel = appVersionLabel;
        this.emailContainer = emailContainer;
        this.emailIcon = emailIcon;
        this.forgottenPassButton = forgottenPassButton;
        this.passVisibilityButton = passVisibilityButton;
        this.emailInput = emailInput;
        this.loginEmailInput = emailInput;
        this.passwordInput = passwordInput;
        this.loginPassInput = passwordInput;
        this.passContainer = passContainer;
        this.passIcon = passIcon;
        this.loginButton = loginButton;

    }

    @NonNull
    public final ImageView emailIcon;
    @NonNull
    public final RelativeLayout emailContainer;
    @NonNull
    public final RelativeLayout forgottenPassButton;
    @NonNull
    public final RelativeLayout passVisibilityButton;
    @NonNull
    public final RelativeLayout passContainer;
    @NonNull
    public final ImageView passIcon;
    /**
     * An ImageView that receives the login click listener in the subclass.
     */
    @NonNull
    public final ImageView loginButton;
    @NonNull
    public final AppCompatTextView versionLabel;
    /**
     * The same view as loginEmailInput.
     */
    @NonNull
    public final AppCompatEditText emailInput;
    @NonNull
    public final AppCompatEditText loginEmailInput;
    /**
     * The same view as loginPassInput.
     */
    @NonNull
    public final AppCompatEditText passwordInput;
    @NonNull
    public final AppCompatEditText loginPassInput;
}
