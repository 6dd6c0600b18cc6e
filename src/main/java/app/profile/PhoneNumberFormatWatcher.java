/*
 * Reformats the phone input as it is typed, using libphonenumber. Each change is parsed to find a
 * region, and the whole text is replayed through that region's as-you-type formatter. The last
 * formatter output is written back. Any failure falls back to the raw text. All work happens in
 * onTextChanged, and every write goes through setPhoneText.
 */
package app.profile;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.view.profile.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberFormatWatcher implements TextWatcher {

    public final ProfileActivity activity;
    public final PhoneNumberUtil phoneFormatter;

    public PhoneNumberFormatWatcher(ProfileActivity activity, PhoneNumberUtil phoneFormatter) {
        this.activity = activity;
        this.phoneFormatter = phoneFormatter;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        String str = "";
        boolean isEmpty = charSequence == null || charSequence.length() == 0;
        if (isEmpty) {
            // Empty input is written as empty text, which matches the field, so nothing is
            // written.
            setPhoneText("");
            return;
        }

        try {
            // With an empty default region, libphonenumber accepts only text that starts with a
            // country code such as a leading '+'. Other text throws and takes the catch path.
            Phonenumber.PhoneNumber phoneNumber = this.phoneFormatter.parse(charSequence.toString(), "");
            String regionCode = this.phoneFormatter.getRegionCodeForNumber(phoneNumber);
            AsYouTypeFormatter asYouTypeFormatter = this.phoneFormatter.getAsYouTypeFormatter(regionCode);
            // Only logs whether the number is valid; the result does not affect what is shown.
            AppLoggingKt.log("ProfileSetupActivity", String.valueOf(this.phoneFormatter.isValidNumber(this.phoneFormatter.parse(charSequence.toString(), regionCode))));

            // Feed the typed characters one by one; the last output is the formatted number.
            for (int i = 0; i < charSequence.length(); i++) {
                char charAt = charSequence.charAt(i);
                // A null formatter throws here inside the try, so the raw text is kept.
                Intrinsics.checkNotNull(asYouTypeFormatter);
                str = asYouTypeFormatter.inputDigit(charAt);
            }
            setPhoneText(str);

        } catch (Exception e) {
            // The raw text equals the field's content, so setPhoneText writes nothing and the
            // user's typing stays as typed.
            setPhoneText(charSequence.toString());
        }
    }

    // The field is written only when the text differs: setText runs this watcher again, and
    // writing the same text again and again would never end.
    private void setPhoneText(String text) {
        if (!text.contentEquals(this.activity.getBinding().phoneInput.getText())) {
            this.activity.getBinding().phoneInput.setText(text);
            // setText moves the caret, so it is put back at the end of the new text to let typing
            // continue.
            this.activity.getBinding().phoneInput.setSelection(text.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable editable) { }
}
