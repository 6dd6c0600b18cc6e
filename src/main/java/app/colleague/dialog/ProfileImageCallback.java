/*
 * Picasso load callback for the profile image: success needs no work, and failure puts the
 * placeholder drawable back into the image view.
 */
package app.colleague.dialog;

import app.databinding.ColleagueItemBinding;

import com.squareup.picasso.Callback;

import hu.peltafen.tablogworker.R;

public final class ProfileImageCallback implements Callback {
    public final ColleagueItemBinding binding;

    public ProfileImageCallback(ColleagueItemBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {
        this.binding.userImageHolder.setImageResource(R.drawable.ic_artboard);
    }
}
