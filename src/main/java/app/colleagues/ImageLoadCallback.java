package app.colleagues;

import com.squareup.picasso.Callback;

import hu.peltafen.tablogworker.R;

public final class ImageLoadCallback implements Callback {
    public final ColleagueAdapter.ColleagueViewHolder viewHolder;

    @Override
    public void onSuccess() {
    }

    public ImageLoadCallback(ColleagueAdapter.ColleagueViewHolder colleagueViewHolder) {
        this.viewHolder = colleagueViewHolder;
    }

    // Falls back to the placeholder artwork when the avatar cannot be loaded.
    @Override
    public void onError(Exception exception) {
        this.viewHolder.binding.avatarImage.setImageResource(R.drawable.ic_artboard);
    }
}
