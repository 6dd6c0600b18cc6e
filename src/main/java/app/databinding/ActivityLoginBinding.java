/*
 * Binds the login layout to a LoginViewModel in both directions. The view model's email and
 * password observable fields are pushed into the two edit texts, and text watchers write typed
 * text back into those fields. A single dirtyFlags word records what changed: setViewModel, the
 * field-change callbacks and invalidateAll set bits and request a rebind. executeBindings later
 * takes and clears the bits under the same lock and runs only the updates those bits select.
 * Clicks on the forgotten-password, visibility and login views all go through one shared
 * LoginClickHandler that holds the current view model.
 */
package app.databinding;

import androidx.annotation.Nullable;

import androidx.databinding.InverseBindingListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import app.login.LoginViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import hu.peltafen.tablogworker.R;
import kotlin.jvm.internal.Intrinsics;

public class ActivityLoginBinding
	extends LoginBinding
{
	/**
	 * Maps layout ids to the slots 6 to 15 of the array built by mapBindings; slots 0 to 5 are not
	 * listed here and are exactly the views whose tags the constructor clears.
	 */
	public static final
	SparseIntArray viewIndexes;

	/**
	 * Created on the first bind that has a view model and then reused; its viewModel is
	 * overwritten whenever bit 4 or 8 is being applied.
	 */
	public LoginClickHandler clickHandler;
	/**
	 * Reverse binding for the email box: reads the current text and stores it in viewModel.email,
	 * and does nothing while the view model or its email field is null. It is attached as a text
	 * watcher only when bit 8 is applied.
	 */
	public InverseBindingListener emailTextListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String email = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityLoginBinding.this.emailInput);
			LoginViewModel viewModel = ActivityLoginBinding.this.viewModel;
			if (viewModel != null) {
				ObservableField<String> textField = viewModel.email;
				if (textField != null) {
					textField.set((email));
				}
			}

		}
	};
	/**
	 * Same as the email listener, but writes into viewModel.password.
	 */
	public InverseBindingListener passwordTextListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String password = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityLoginBinding.this.passwordInput);
			LoginViewModel viewModel = ActivityLoginBinding.this.viewModel;
			if (viewModel != null) {
				ObservableField<String> textField = viewModel.password;
				if (textField != null) {
					textField.set((password));
				}
			}

		}
	};
	// Dirty bits: 1 password field, 2 email field, 4 view model, 8 initial bind
	public long dirtyFlags = -1L;
	/**
	 * Slot 0 of the bindings array; the base class has no field for this view.
	 */
	public final RelativeLayout mainBackground;


	public ActivityLoginBinding(DataBindingComponent component, View root) {
		// 16 is the slot count, so the private constructor may read indexes 0 to 15.
		this(component, root, mapBindings(component, root, 16, null, viewIndexes));
	}

	// Views of the layout are mapped once and passed on by index
	private ActivityLoginBinding(DataBindingComponent component, View root, Object[] bindings) {

		// The 2 is the number of observed fields, matching local ids 0 (password) and 1 (email) in
		// updateRegistration and onFieldChange. The casts must follow both the slot numbers and
		// LoginBinding's parameter order.
		super(component, root, 2, (ImageView) bindings[8], (ImageView) bindings[6], (AppCompatTextView) bindings[15], (RelativeLayout) bindings[9], (ImageView) bindings[10], (RelativeLayout) bindings[4], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[7], (RelativeLayout) bindings[5], (AppCompatEditText) bindings[1], (AppCompatTextView) bindings[14], (AppCompatEditText) bindings[2], (RelativeLayout) bindings[11], (ImageView) bindings[12], (ImageView) bindings[3]);
		forgottenPassButton.setTag((Object) null);
		passVisibilityButton.setTag((Object) null);
		emailInput.setTag((Object) null);
		passwordInput.setTag((Object) null);
		mainBackground = (RelativeLayout) bindings[0];
		mainBackground.setTag((Object) null);
		loginButton.setTag(null);
		// Stores this binding on its root view so it can be looked up from that view.
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Only the initial bit is set. Because 8 falls inside the masks 12, 13 and 14, the
			// first bind still installs listeners, watchers and both texts.
			dirtyFlags = 8L;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	protected void executeBindings() {

		long dirty;
		// Snapshot and clear under the lock: a change that arrives while the bind runs sets fresh
		// bits and leads to another pass instead of being lost.
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0L;
		}

		String passwordText = null;
		String emailText = null;
		LoginViewModel viewModel = this.viewModel;
		LoginClickHandler clickHandlerObj = null;

		// 15 covers all four bits; the view model is not read when none of them is set.
		if ((dirty & 15L) != 0L) {

			// 12 means view model (4) or initial (8). With a null view model clickHandlerObj stays
			// null, so the block at the next mask check removes the click listeners.
			if ((dirty & 12L) != 0L && viewModel != null) {

				clickHandlerObj = this.clickHandler;
				if (clickHandlerObj == null) {
					clickHandlerObj = (new LoginClickHandler());
					this.clickHandler = clickHandlerObj;
				}

				clickHandlerObj.viewModel = viewModel;
			}

			// 13 = password 1 + view model 4 + initial 8. Registering local id 0 makes later
			// changes of this field come back through onFieldChange as bit 1.
			if ((dirty & 13L) != 0L) {
				ObservableField<String> passwordTextField = viewModel != null ? viewModel.password : null;

				updateRegistration(0, passwordTextField);

				if (passwordTextField != null) {
					passwordText = ((String) passwordTextField.get());
				}
			}

			// 14 = email 2 + 4 + 8. Example: typing sets viewModel.email through
			// emailTextListener, the field reports the change, bit 2 is set, and this block reads
			// the text back.
			if ((dirty & 14L) != 0L) {

				ObservableField<String> emailTextField = viewModel != null ? viewModel.email : null;
				updateRegistration(1, emailTextField);

				if (emailTextField != null) {
					emailText = ((String) emailTextField.get());
				}
			}
		}

		if((12L & dirty) != 0L) {
			this.forgottenPassButton.setOnClickListener(clickHandlerObj);
			this.passVisibilityButton.setOnClickListener(clickHandlerObj);
			this.loginButton.setOnClickListener(clickHandlerObj);
		}

		if ((14L & dirty) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(emailInput, emailText);
		}

		// Bit 8 is set only by the constructor and invalidateAll, so watchers are attached only
		// then.
		if ((8L & dirty) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailTextListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordTextListener);

		}

		if ((dirty & 13L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(passwordInput, passwordText);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		// Local ids are those given to updateRegistration: 0 is the password field and 1 is the
		// email field.
		switch (localFieldId) {
			case 0:
				return this.onFieldPassword(obj, fieldId);
			case 1:
				return this.onFieldEmail(obj, fieldId);
			default:
				return false;
		}
	}

	private boolean onFieldPassword(Object obj, int fieldId) {
		boolean result = false;
		ObservableField observedValue = (ObservableField) obj;
		// Only fieldId 0 marks the field dirty and returns true; any other id leaves the flags
		// alone and returns false.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}

			result = true;
		}

		return result;
	}

	/**
	 * Same as onFieldPassword, but sets bit 2 for the email field.
	 */
	private boolean onFieldEmail(Object obj, int fieldId) {
		boolean result = false;
		ObservableField observedValue = (ObservableField) obj;
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}

			result = true;
		}

		return result;
	}

	@Override
	public void setViewModel(@Nullable LoginViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 4L;
		}

		notifyPropertyChanged(6);
		requestRebind();
	}

	/**
	 * Routes clicks by view id: forgotten-password and visibility clicks go to the view model's
	 * callback as events, login calls attemptLogin, and any other id is ignored.
	 */
	public static class LoginClickHandler
		implements View.OnClickListener
	{
		public LoginViewModel viewModel;

		@Override
		public void onClick(View v) {
			// A click before a view model has been assigned throws NullPointerException here.
			Objects.requireNonNull(this.viewModel);

			Intrinsics.checkNotNullParameter(v, "v");
			int resId = v.getId();
			switch (resId) {
				case R.id.forgotten_pass_action:
					this.viewModel.callback.onAction(LoginViewModel.LoginEvent.FORGOTTEN_PASS, null);
					break;
				case R.id.login_action:
					this.viewModel.attemptLogin();
					break;
				case R.id.pass_visibility_action:
					this.viewModel.callback.onAction(LoginViewModel.LoginEvent.TOGGLE_PASS, null);
					break;

			}

		}
	}

	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.app_reg_main_bg, 6);
		viewIndexes.put(R.id.hint_label, 7);
		viewIndexes.put(R.id.app_reg_input_container_bg, 8);
		viewIndexes.put(R.id.email_container, 9);
		viewIndexes.put(R.id.email_icon, 10);
		viewIndexes.put(R.id.pass_container, 11);
		viewIndexes.put(R.id.pass_icon, 12);
		viewIndexes.put(R.id.forgotten_pass_label, 13);
		viewIndexes.put(R.id.login_label, 14);
		viewIndexes.put(R.id.app_version_label, 15);
	}
	/**
	 * Resetting to bit 8 alone is enough, because every update mask in executeBindings includes 8.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 8L;
		}
		requestRebind();
	}

	/**
	 * Returns false for every id, so the view model can be supplied only through setViewModel.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
