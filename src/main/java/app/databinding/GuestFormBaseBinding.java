/*
 * Holds the guest form's view references and its AbsenceFormViewModel for a subclass such as
 * GuestFormBinding, which casts the views from its bindings array, passes them in, and implements
 * setViewModel to store the model and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import absence.viewmodel.AbsenceFormViewModel;

public abstract class GuestFormBaseBinding extends ViewDataBinding {

    /**
     * Not final and null until the subclass's setViewModel stores a model.
     */
    public AbsenceFormViewModel viewModel;
    public final ImageView backButton;
    public final AppCompatEditText companyField;
    public final RelativeLayout rootLayout;
    public final AppCompatEditText emailField;
    public final AppCompatEditText firstNameField;
    public final AppCompatEditText lastNameField;
    public final RelativeLayout saveButton;
    public final ImageView saveBackground;
    public final RelativeLayout toolbar;
    public final ImageView toolbarBackground;

    /**
     * Takes sixteen views but keeps ten: the four containers, the company label and the toolbar
     * title are dropped, and saveActionLayout is stored as saveButton. Many parameters share a
     * type, so the caller must keep this exact order, since a swap still compiles.
     */
    public GuestFormBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , RelativeLayout companyContainer
        , AppCompatEditText companyField
        , AppCompatTextView companyLabel
        , RelativeLayout rootLayout
        , RelativeLayout emailContainer
        , AppCompatEditText emailField
        , RelativeLayout firstNameContainer
        , AppCompatEditText firstNameField
        , RelativeLayout lastNameContainer
        , AppCompatEditText lastNameField
        , RelativeLayout saveActionLayout
        , ImageView saveBackground
        , RelativeLayout toolbar
        , ImageView toolbarBackground
        , AppCompatTextView toolbarTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.companyField = companyField;
        this.rootLayout = rootLayout;
        this.emailField = emailField;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.saveButton = saveActionLayout;
        this.saveBackground = saveBackground;
        this.toolbar = toolbar;
        this.toolbarBackground = toolbarBackground;
    }

    public abstract void setViewModel(AbsenceFormViewModel ViewModel);
}
