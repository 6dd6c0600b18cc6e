package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import hu.peltafen.tablogworker.R;

import f.k.e_2;

/**
 * Binding for the message dialog; it has no variables, so f() only clears the flags.
 */
public class DialogMessageBinding
    extends MessageDialogBinding
{
    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;

    public DialogMessageBinding(e_2 bindingComponent, View root) {
        // 5 is the highest slot index, 4, plus one.
        this(bindingComponent, root, m(bindingComponent, root, 5, viewIndexes));
    }

    // Views of the layout are mapped once and passed on by index
    private DialogMessageBinding(e_2 bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to the message and slot 3 to the title, following the parent's argument
        // order and the id table below.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[1], (RelativeLayout) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        // Overwritten with 1 below; either value keeps h() true until the first f() pass.
        this.dirtyFlags = -1L;
        this.dialogContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.q();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean n(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        viewIndexes = new SparseIntArray();
        DialogMessageBinding.viewIndexes.put(R.id.dialog_bg, 1);
        DialogMessageBinding.viewIndexes.put(R.id.dialog_container, 2);
        DialogMessageBinding.viewIndexes.put(com.karumi.dexter.R.id.title, 3);
        DialogMessageBinding.viewIndexes.put(com.karumi.dexter.R.id.message, 4);
    }
}
