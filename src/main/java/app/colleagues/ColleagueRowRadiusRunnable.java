/*
 * Runnable that turns a colleague row's avatar card into a circle by setting its corner radius to
 * half its width.
 */
package app.colleagues;

public final class ColleagueRowRadiusRunnable implements Runnable {
    public final ColleagueAdapter.ColleagueViewHolder viewHolder;

    public ColleagueRowRadiusRunnable(ColleagueAdapter.ColleagueViewHolder colleagueViewHolder) {
        this.viewHolder = colleagueViewHolder;
    }

    // Makes the avatar card round once its width is known.
    @Override
    public final void run() {
        ColleagueAdapter.ColleagueViewHolder colleagueViewHolder = this.viewHolder;
        // For example, a card 96 px wide gets a radius of 48; before layout the width is 0, which
        // gives a radius of 0.
        float radius = colleagueViewHolder.binding.avatarCard.getWidth() / 2.0F;
        colleagueViewHolder.binding.avatarCard.setRadius(radius);
    }
}
