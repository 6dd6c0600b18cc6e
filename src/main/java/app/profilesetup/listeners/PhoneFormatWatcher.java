/*
 * Reformats the phone number input on each keystroke using libphonenumber. It parses the whole
 * text to find the number's region, feeds every character through that region's as-you-type
 * formatter, and writes the last result back into the input. Text that fails anywhere in this
 * process is written back unchanged.
 */
package app.profilesetup.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.view.profilesetup.ProfileSetupActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Detects text change, reformats it as user types the phone number.
 */
public final class PhoneFormatWatcher implements TextWatcher {
    public final ProfileSetupActivity activity;
    /**
     * Used both to parse the text and to create the region's AsYouTypeFormatter.
     */
    public final PhoneNumberUtil formatter;

    public PhoneFormatWatcher(ProfileSetupActivity profileSetupActivity, PhoneNumberUtil phoneFormatter) {
        this.activity = profileSetupActivity;
        this.formatter = phoneFormatter;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty or null input writes "" back and skips parsing entirely.
        if (charSequence == null || charSequence.length() == 0) {
            this.activity.getBinding().phoneNumberInput.setText("");
            return;
        }
        try {
            // Any exception from parsing or formatting goes to the catch below, which restores the
            // raw text.
            Phonenumber.PhoneNumber number = this.formatter.parse(charSequence.toString(), "");
            String region = this.formatter.getRegionCodeForNumber(number);
            // getAsYouTypeFormatter returns a new formatter, so characters from earlier keystrokes
            // are not carried over into this pass.
            AsYouTypeFormatter inputFormatter = this.formatter.getAsYouTypeFormatter(region);
            PhoneNumberUtil phoneUtil = this.formatter;
            // The validity result is only logged and has no effect on the text written back.
            AppLoggingKt.log("ProfileSetupActivity", String.valueOf(phoneUtil.isValidNumber(phoneUtil.parse(charSequence.toString(), region))));
            int length = charSequence.length();
            int index = 0;
            String formatted = "";
            // Each inputDigit call returns the whole number formatted so far, so only the result
            // for the last character is kept.
            while (index < length) {
                char charAt = charSequence.charAt(index);
                index++;
                Intrinsics.checkNotNull(inputFormatter);
                String digitResult = inputFormatter.inputDigit(charAt);
                Intrinsics.checkNotNullExpressionValue(digitResult, "formatter!!.inputDigit(c)");
                formatted = digitResult;
            }
            this.activity.getBinding().phoneNumberInput.setText(formatted);
        } catch (Exception e) {
            this.activity.getBinding().phoneNumberInput.setText(charSequence.toString());
        }
    }
}
