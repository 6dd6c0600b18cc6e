package app.base;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemNoBinding;

import k.r.b.h_2;

/**
 * Row holder for ItemNoBinding. The item view is taken from the binding's w.
 */
public final class ItemViewHolder extends RecyclerView.b0 {
    public ItemViewHolder(ItemNoBinding itemNoBinding) {
        h_2.e(itemNoBinding, "binding");
        super(itemNoBinding.w);
    }
}
