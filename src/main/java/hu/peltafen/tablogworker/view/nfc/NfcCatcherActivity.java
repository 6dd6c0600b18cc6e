/*
 * Shows a looping animation, then checks the stored user and token and, for a logged-in user whose
 * profile is complete and who has doors, hands its own launching intent over to MainActivity. It
 * always finishes itself in onCreate, so it never stays on screen. A Handler bound to the main
 * looper is created lazily on first access of handler$delegate.
 */
package hu.peltafen.tablogworker.view.nfc;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.db.DbHandler;
import app.databinding.NfcCatcherBaseBinding;

import androidx.appcompat.app.AppCompatActivity;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.view.main.MainActivity;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Activity class for catching NFC.
 */
public final class NfcCatcherActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate from the inflated layout, so it is null before onCreate runs.
     */
    public NfcCatcherBaseBinding binding;

    public final Lazy handler$delegate;

    /**
     * The lazy initializer only stores the lambda, so no Handler exists until the delegate's value
     * is first read.
     */
    public NfcCatcherActivity() {
        new LinkedHashMap<>();
        final class HandlerInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new Handler(NfcCatcherActivity.this.getMainLooper());
            }

            public HandlerInitializer() {
                super(0);
            }
        }
        handler$delegate = kotlin.LazyKt.lazy(new HandlerInitializer());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding b = DataBindingUtil.setContentView(this, R.layout.activity_nfc_catcher);
        Intrinsics.checkNotNullExpressionValue(b, "setContentView(this, R.l…out.activity_nfc_catcher)");
        NfcCatcherBaseBinding newBinding = (NfcCatcherBaseBinding) b;
        Intrinsics.checkNotNullParameter(newBinding, "<set-?>");
        binding = newBinding;
        // The repeat count is set before playAnimation below, so it applies to the run that starts
        // there.
        newBinding.animationView.setRepeatCount(-1);
        NfcCatcherBaseBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.animationView.playAnimation();
        Log.d("NfcCatcherActivity", "NfcCatcherActivity");
        DbHandler.Companion companion = DbHandler.Companion;
        Object user2 = companion.getInstance().getUser();
        Object token = companion.getInstance().getToken();
        // Forward the NFC intent to the main screen only for a logged-in, fully set up user
        if (!(!(user2 instanceof User) || !(token instanceof String) || ((String) token).length() == 0)) {
            User user3 = (User) user2;
            if (user3.getCompleteProfile() && user3.getHasDoors()) {
                Log.d("NfcCatcherActivity", "user logged in");
                // Copying the launching intent keeps its action, data and extras, such as the NFC
                // payload, and only its target is switched to MainActivity.
                Intent intent = new Intent(getIntent());
                intent.setComponent(new ComponentName(this, MainActivity.class));
                startActivity(intent);
            }
        }
        // Reached on every path, whether or not the intent was forwarded.
        finish();
    }
}
