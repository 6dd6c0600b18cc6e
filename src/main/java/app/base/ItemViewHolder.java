package app.base;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemNoBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder for ItemNoBinding. The item view is the binding's root.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(ItemNoBinding itemNoBinding) {
        super(itemNoBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemNoBinding, "binding");
    }
}
