/*
 * Abstract data binding for the message detail screen. The constructor keeps the toolbar, web
 * view, scroll view, date and error labels and the content container. MessageBindingImpl
 * implements setMessageState to hold the MessageDetailViewModel and drive those views' visibility
 * and clicks.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.messagedetail.MessageDetailViewModel;

public abstract class MessageBinding extends ViewDataBinding {
    public final ImageView backAction;
    public final RelativeLayout rootLayout;
    /**
     * MessageBindingImpl shows or hides it by errorState, and its tap retries loading.
     */
    public final AppCompatTextView errorLabel;
    public final AppCompatTextView messageDate;
    /**
     * Shown or hidden together with contentContainer by contentState.
     */
    public final WebView messageWebView;
    public final ScrollView scrollView;
    /**
     * Non-final so setMessageState can replace it; it is null until then, and executeBindings
     * reads it on every pass.
     */
    public MessageDetailViewModel messageState;
    public final RelativeLayout contentContainer;
    public final ImageView toolbarBg;
    public final AppCompatTextView toolbarTitle;
    public final RelativeLayout toolbar;

    public abstract void setMessageState(MessageDetailViewModel messageDetailViewModel);

    /**
     * Parameter order must match the casts in MessageBindingImpl. messageTime is
     * accepted but not stored, and the progress bar lives only in the subclass.
     */
    public MessageBinding(Object binderObj, View rootView, int localFieldCount, ImageView backAction, RelativeLayout rootLayout, WebView messageWebView, AppCompatTextView messageDate, AppCompatTextView errorLabel, RelativeLayout contentContainer, AppCompatTextView messageTime, ScrollView scrollView, RelativeLayout toolbar, ImageView toolbarBg, AppCompatTextView toolbarTitle) {
        super(binderObj, rootView, localFieldCount);
        this.backAction = backAction;
        this.rootLayout = rootLayout;
        this.messageWebView = messageWebView;
        this.messageDate = messageDate;
        this.errorLabel = errorLabel;
        this.contentContainer = contentContainer;
        this.scrollView = scrollView;
        this.toolbarBg = toolbarBg;
        this.toolbarTitle = toolbarTitle;
        this.toolbar = toolbar;
    }
}
