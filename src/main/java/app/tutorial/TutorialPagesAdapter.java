/*
 * Supplies the tutorial pager with a fixed set of three pages. Each page is inflated from
 * page_tutorial and filled in onBindViewHolder with a title, text and image chosen by position.
 * The title colour is the first company colour, read from DbHandler on every bind. The layout
 * inflater is created lazily from the activity the first time a holder is needed and reused
 * afterwards. TutorialPageListener relies on the same count of three when it picks the next
 * button's label.
 */
package app.tutorial;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.db.DbHandler;
import app.databinding.AbstractTitleSubtitleBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.tutorial.TutorialActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TutorialPagesAdapter extends RecyclerView.Adapter {
    public final TutorialActivity activity;
    /**
     * Kotlin Lazy around InflaterProvider; the value is computed once, on the first getValue,
     * using the default synchronized mode.
     */
    public final Lazy inflater$delegate;

    /**
     * Holder that only keeps the binding, so binds reach the title, text and image views directly.
     */
    public final class TutorialPageViewHolder extends RecyclerView.ViewHolder {
        public final AbstractTitleSubtitleBinding binding;

        public TutorialPageViewHolder(AbstractTitleSubtitleBinding abstractTitleSubtitleBinding) {
            super(abstractTitleSubtitleBinding.getRoot());
            Intrinsics.checkNotNullParameter(abstractTitleSubtitleBinding, "binding");
            this.binding = abstractTitleSubtitleBinding;
        }
    }

    public TutorialPagesAdapter(TutorialActivity tutorialActivity) {
        Intrinsics.checkNotNullParameter(tutorialActivity, "activity");
        this.activity = tutorialActivity;
        // Supplies the layout inflater lazily from the activity
        final class InflaterProvider extends Lambda implements Function0 {
            public InflaterProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return LayoutInflater.from(TutorialPagesAdapter.this.activity);
            }
        }
        this.inflater$delegate = LazyKt.lazy(new InflaterProvider());
    }

    @Override
    public int getItemCount() {
        // Fixed count; positions 0 to 2 are the only ones onBindViewHolder fills.
        return 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        int i3;
        TutorialPageViewHolder tutorialPageViewHolder = (TutorialPageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(tutorialPageViewHolder, "holder");
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and an
        // empty colour array fails at index 0.
        tutorialPageViewHolder.binding.titleView.setTextColor(Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]));
        int position = tutorialPageViewHolder.getAdapterPosition();
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    tutorialPageViewHolder.binding.titleView.setText(this.activity.getResources().getString(R.string.tutorial_page_3_title));
                    AbstractTitleSubtitleBinding abstractTitleSubtitleBinding = tutorialPageViewHolder.binding;
                    abstractTitleSubtitleBinding.textView.setText(this.activity.getResources().getString(R.string.tutorial_page_3_text));
                    // The last page sets its image and returns early, while the first two share
                    // the setImageResource below.
                    tutorialPageViewHolder.binding.imageView.setImageResource(R.drawable.tutorial_3);
                    return;
                }
                // Any other position leaves the texts and image as previously bound; only the
                // title colour was updated.
                return;
            }
            tutorialPageViewHolder.binding.titleView.setText(this.activity.getResources().getString(R.string.tutorial_page_2_title));
            AbstractTitleSubtitleBinding abstractTitleSubtitleBinding2 = tutorialPageViewHolder.binding;
            abstractTitleSubtitleBinding2.textView.setText(this.activity.getResources().getString(R.string.tutorial_page_2_text));
            // Pages 0 and 1 only choose the drawable here, and the shared call after the branches
            // applies it.
            i3 = R.drawable.tutorial_2;
        } else {
            tutorialPageViewHolder.binding.titleView.setText(this.activity.getResources().getString(R.string.tutorial_page_1_title));
            AbstractTitleSubtitleBinding abstractTitleSubtitleBinding3 = tutorialPageViewHolder.binding;
            abstractTitleSubtitleBinding3.textView.setText(this.activity.getResources().getString(R.string.tutorial_page_1_text));
            i3 = R.drawable.tutorial_1;
        }
        tutorialPageViewHolder.binding.imageView.setImageResource(i3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The first call creates the inflater through InflaterProvider; later calls return the
        // same instance.
        Object value = this.inflater$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-inflater>(...)");
        ViewDataBinding inflate = DataBindingUtil.inflate((LayoutInflater) value, R.layout.page_tutorial, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026_tutorial, parent, false)");
        return new TutorialPageViewHolder((AbstractTitleSubtitleBinding) inflate);
    }
}
