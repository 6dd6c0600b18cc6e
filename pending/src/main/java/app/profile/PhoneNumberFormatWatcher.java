package app.profile;

import android.text.Editable;
import android.text.TextWatcher;

import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.view.profile.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberFormatWatcher implements TextWatcher {

    public final ProfileActivity activity;
    public final g.c.e.a.f_2 phoneFormatter;

    public PhoneNumberFormatWatcher(ProfileActivity activity, g.c.e.a.f_2 phoneFormatter) {
        this.activity = activity;
        this.phoneFormatter = phoneFormatter;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        String str = "";
        // Null and empty text both clear the field and skip formatting.
        boolean isEmpty = charSequence == null || charSequence.length() == 0;
        if (isEmpty) {
            this.activity.getBinding().phoneInput.setText("");
            return;
        }

        try {
            g.c.e.a.k_2 phoneNumber = this.phoneFormatter.w(charSequence.toString(), "");
            String regionCode = this.phoneFormatter.m(phoneNumber);
            // A new formatter per change, so nothing from earlier edits carries over.
            g.c.e.a.a asYouTypeFormatter = new g.c.e.a.a(regionCode);
            // This line only logs, but its second w() call can still throw and reach the fallback.
            AppLoggingKt.log("ProfileSetupActivity", String.valueOf(this.phoneFormatter.o(this.phoneFormatter.w(charSequence.toString(), regionCode))));

            // Feed the typed characters one by one; the last output is the formatted number.
            for (int i = 0; i < charSequence.length(); i++) {
                char charAt = charSequence.charAt(i);
                // The object was just constructed, so this check never fails.
                Intrinsics.checkNotNull(asYouTypeFormatter);
                str = asYouTypeFormatter.i(charAt);
            }
            // The text is non-empty here, so the loop ran and str holds the last i() result.
            this.activity.getBinding().phoneInput.setText(str);

        } catch (Exception e) {
            // Any failure above leaves the typed text unformatted.
            this.activity.getBinding().phoneInput.setText(charSequence.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable editable) { }
}
