package app.colleagues;

import hu.peltafen.tablogworker.R;

public final class ImageLoadCallback implements g.e.a.e_2 {
    public final ColleagueAdapter.ColleagueViewHolder viewHolder;

    @Override
    public void b() {
    }

    public ImageLoadCallback(ColleagueAdapter.ColleagueViewHolder colleagueViewHolder) {
        this.viewHolder = colleagueViewHolder;
    }

    // Falls back to the placeholder artwork when the avatar cannot be loaded.
    @Override
    public void a(Exception exception) {
        this.viewHolder.binding.avatarImage.setImageResource(R.drawable.ic_artboard);
    }
}
