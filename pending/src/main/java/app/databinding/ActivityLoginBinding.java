package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import app.login.LoginViewModel;
import f.k.e_2;
import f.k.i_2;
import hu.peltafen.tablogworker.R;
import k.r.b.h_2;

/**
 * Binds the login layout to LoginViewModel: pushes email and password text into the inputs, copies
 * edits back through the text listeners and routes button clicks through one shared handler.
 */
public class ActivityLoginBinding
	extends LoginBinding
{
	public static final
	SparseIntArray viewIndexes;

	public LoginClickHandler clickHandler;
	/**
	 * Copies the current emailInput text into viewModel.email; does nothing while the view model
	 * or its email field is null.
	 */
	public f.k.g_2 emailTextListener = new f.k.g_2() {
		@Override
		public void a() {
			String email = f.h.b.g_2.H(ActivityLoginBinding.this.emailInput);
			LoginViewModel viewModel = ActivityLoginBinding.this.viewModel;
			if (viewModel != null) {
				i_2<String> textField = viewModel.email;
				if (textField != null) {
					textField.e((email));
				}
			}

		}
	};
	/**
	 * Same as the email listener, for passwordInput and viewModel.password.
	 */
	public f.k.g_2 passwordTextListener = new f.k.g_2() {
		@Override
		public void a() {
			String password = f.h.b.g_2.H(ActivityLoginBinding.this.passwordInput);
			LoginViewModel viewModel = ActivityLoginBinding.this.viewModel;
			if (viewModel != null) {
				i_2<String> textField = viewModel.password;
				if (textField != null) {
					textField.e((password));
				}
			}

		}
	};
	// Dirty bits: 1 password field, 2 email field, 4 view model, 8 initial bind
	public long dirtyFlags = -1L;
	public final RelativeLayout mainBackground;


	public ActivityLoginBinding(e_2 component, View root) {
		// 16 is the highest slot index, 15, plus one.
		this(component, root, m(component, root, 16, viewIndexes));
	}

	// Views of the layout are mapped once and passed on by index
	private ActivityLoginBinding(e_2 component, View root, Object[] bindings) {

		// Slot 0 is not passed to the parent; it is kept below as mainBackground.
		super(component, root, 2, (ImageView) bindings[8], (ImageView) bindings[6], (AppCompatTextView) bindings[15], (RelativeLayout) bindings[9], (ImageView) bindings[10], (RelativeLayout) bindings[4], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[7], (RelativeLayout) bindings[5], (AppCompatEditText) bindings[1], (AppCompatTextView) bindings[14], (AppCompatEditText) bindings[2], (RelativeLayout) bindings[11], (ImageView) bindings[12], (ImageView) bindings[3]);
		forgottenPassButton.setTag((Object) null);
		passVisibilityButton.setTag((Object) null);
		emailInput.setTag((Object) null);
		passwordInput.setTag((Object) null);
		mainBackground = (RelativeLayout) bindings[0];
		mainBackground.setTag((Object) null);
		loginButton.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Only the initial-bind bit is set, so the first f() pass takes every branch and
			// attaches the text listeners.
			dirtyFlags = 8L;
		}

		q();
	}

	@Override
	public boolean h() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void f() {

		long dirty;
		synchronized (this) {
			// Flags are read and cleared under the lock, so bits set during the pass are kept for
			// the next one.
			dirty = dirtyFlags;
			dirtyFlags = 0L;
		}

		String passwordText = null;
		String emailText = null;
		LoginViewModel viewModel = this.viewModel;
		LoginClickHandler clickHandlerObj = null;

		// 15 is all four bits; 12 is view model or initial bind, 13 adds the password bit, 14 adds
		// the email bit.
		if ((dirty & 15L) != 0L) {

			// The handler is created once and reused, with only its view model replaced. With a
			// null view model it stays null here, and the buttons lose their listeners below.
			if ((dirty & 12L) != 0L && viewModel != null) {

				clickHandlerObj = this.clickHandler;
				if (clickHandlerObj == null) {
					clickHandlerObj = (new LoginClickHandler());
					this.clickHandler = clickHandlerObj;
				}

				clickHandlerObj.viewModel = viewModel;
			}

			if ((dirty & 13L) != 0L) {
				i_2<String> passwordTextField = viewModel != null ? viewModel.password : null;

				// The 0 here and the 1 for email must match the cases in n().
				r(0, passwordTextField);

				if (passwordTextField != null) {
					passwordText = ((String) passwordTextField.n);
				}
			}

			if ((dirty & 14L) != 0L) {

				i_2<String> emailTextField = viewModel != null ? viewModel.email : null;
				r(1, emailTextField);

				if (emailTextField != null) {
					emailText = ((String) emailTextField.n);
				}
			}
		}

		if((12L & dirty) != 0L) {
			this.forgottenPassButton.setOnClickListener(clickHandlerObj);
			this.passVisibilityButton.setOnClickListener(clickHandlerObj);
			this.loginButton.setOnClickListener(clickHandlerObj);
		}

		if ((14L & dirty) != 0L) {
			f.h.b.g_2.b0(emailInput, emailText);
		}

		// Text listeners are attached only on the initial bind; later passes leave them in place.
		if ((8L & dirty) != 0L) {
			f.h.b.g_2.c0(emailInput, null, null, null, emailTextListener);
			f.h.b.g_2.c0(passwordInput, null, null, null, passwordTextListener);

		}

		if ((dirty & 13L) != 0L) {
			f.h.b.g_2.b0(passwordInput, passwordText);
		}
	}

	@Override
	public boolean n(int localFieldId, Object obj, int fieldId) {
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
		i_2 observedValue = (i_2) obj;
		// Only change id 0 marks the field dirty; any other id is reported as not handled.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}

			result = true;
		}

		return result;
	}

	private boolean onFieldEmail(Object obj, int fieldId) {
		boolean result = false;
		i_2 observedValue = (i_2) obj;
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

		d(6);
		q();
	}

	/**
	 * Shared by the three buttons and told apart by view id; it throws if no view model has been
	 * set, and ignores other ids.
	 */
	public static class LoginClickHandler
		implements View.OnClickListener
	{
		public LoginViewModel viewModel;

		@Override
		public void onClick(View v) {
			Objects.requireNonNull(this.viewModel);

			h_2.e(v, "v");
			int resId = v.getId();
			switch (resId) {
				case R.id.forgotten_pass_action:
					g.c.f.q.a.g_2.u0(this.viewModel.callback, LoginViewModel.LoginEvent.FORGOTTEN_PASS, null, 2, null);
					break;
				case R.id.login_action:
					this.viewModel.attemptLogin();
					break;
				case R.id.pass_visibility_action:
					g.c.f.q.a.g_2.u0(this.viewModel.callback, LoginViewModel.LoginEvent.TOGGLE_PASS, null, 2, null);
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
}
