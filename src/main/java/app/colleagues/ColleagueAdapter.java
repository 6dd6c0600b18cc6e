/*
 * Feeds a RecyclerView with colleague rows: updateItems diffs a new list against the current one
 * and swaps it in, and each ColleagueViewHolder fills one row from one Colleague. Rows read shared
 * adapter state at bind time (the selected list, hideCheckbox and statusIndicatorVisibility), so
 * changes to those only show once rows are rebound. Binding also reads company colours and an
 * access token from the DbHandler singleton, and loads profile pictures through Picasso at a size
 * read lazily from resources.
 */
package app.colleagues;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ColleagueItemBinding2;
import app.db.DbHandler;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.model.enums.WorkState;
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class ColleagueAdapter extends RecyclerView.Adapter<ColleagueAdapter.ColleagueViewHolder> {
    public final ColleaguesActivity activity;
    public final ArrayList<Colleague> items;
    /**
     * When true, bind hides profileImage (View.GONE); when false it shows it.
     */
    public boolean hideCheckbox;
    /**
     * Square edge in pixels for profile pictures, read from resources on first use; as a raw Lazy
     * its value is cast to Number wherever it is read.
     */
    public final Lazy imageSize;
    /**
     * Colleagues currently highlighted; bind tests membership with contains, so it relies on
     * Colleague's equals.
     */
    public final ArrayList<Colleague> selected;
    /**
     * Visibility applied to every row's state icon on bind; it starts at 0, which is View.VISIBLE.
     */
    public int statusIndicatorVisibility;

    public ColleagueAdapter(ColleaguesActivity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.imageSize = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                return ColleagueAdapter.this.activity.getResources()
                        .getDimensionPixelSize(R.dimen.colleagues_list_image_size);
            }
        });
        this.selected = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public ColleagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ColleagueItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_colleague,
                parent, false);
        return new ColleagueViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ColleagueViewHolder holder, int position) {
        Colleague item = items.get(position);
        holder.bind(item);
    }

    public final void updateItems(ArrayList<Colleague> list) {
        // The diff runs now, synchronously, while items still holds the old rows; the callback
        // keeps a reference to items, so it must finish before the clear below.
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new ColleagueDiffCallback(items, list));
        // The argument must not be items itself, or clearing here would empty both lists and the
        // adapter would end up with no rows.
        items.clear();
        items.addAll(list);
        // Notifications go out only after items holds the new rows, so any rebinding reads the new
        // data.
        calculateDiff.dispatchUpdatesTo(this);
    }

    public final class ColleagueViewHolder extends RecyclerView.ViewHolder {
        public final ColleagueItemBinding2 binding;

        public ColleagueViewHolder(ColleagueItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Colleague colleague) {
            // Needs at least one entry that Color.parseColor accepts; an empty array or a bad
            // colour string throws here and the row is not bound.
            String[] companyColors = DbHandler.Companion.getInstance().getCompanyColors();
            int color = Color.parseColor(companyColors[0]);
            this.binding.contentLayout.post(new ColleagueRowRadiusRunnable(this));
            this.binding.nameText.setText(colleague.getFirstName() + " " + colleague.getLastName());
            String position = colleague.getPosition();
            // A missing position shows as blank text rather than the word null.
            this.binding.positionText.setText(position == null ? "" : position);
            this.binding.stateIcon.setVisibility(ColleagueAdapter.this.statusIndicatorVisibility);
            // Each known status maps to one tint; a code matching none of them leaves whatever
            // tint the recycled view had before.
            int state = colleague.getStatus();
            if (state == WorkState.CHECKED_IN.getCode()) {
                this.binding.stateIcon.setColorFilter(ContextCompat.getColor(ColleagueAdapter.this.activity, R.color.colorColleagueActive));
            } else if (state == WorkState.CHECKED_IN_MANUALLY.getCode()) {
                this.binding.stateIcon.setColorFilter(ContextCompat.getColor(ColleagueAdapter.this.activity, R.color.colorColleagueActiveHome));
            } else if (state == WorkState.CHECKED_OUT.getCode()) {
                this.binding.stateIcon.setColorFilter(ContextCompat.getColor(ColleagueAdapter.this.activity, R.color.colorColleagueInactive));
            } else if (state == WorkState.ON_BREAK.getCode()) {
                this.binding.stateIcon.setColorFilter(ContextCompat.getColor(ColleagueAdapter.this.activity, R.color.colorColleagueOnBreak));
            } else if (state == WorkState.ABSENCE.getCode()) {
                this.binding.stateIcon.setColorFilter(ContextCompat.getColor(ColleagueAdapter.this.activity, R.color.colorColleagueAbsence));
            } else if (state == WorkState.BUSY.getCode()) {
                this.binding.stateIcon.setColorFilter(ContextCompat.getColor(ColleagueAdapter.this.activity, R.color.colorColleagueBusy));
            } else if (state == WorkState.CLOSED.getCode()) {
                this.binding.stateIcon.setColorFilter(ContextCompat.getColor(ColleagueAdapter.this.activity, R.color.colorColleagueClosed));
            }
            this.binding.actionIcon.setBackgroundColor(color);
            Object token = DbHandler.Companion.getInstance().getToken();
            // Pictures are only requested with a non-empty String token; any other token value
            // gets the placeholder drawable.
            if (token instanceof String && ((String) token).length() != 0) {
                String filename = colleague.getFilename();
                if (filename != null && filename.length() != 0) {
                    // Clears the image a recycled row may still show while the new picture loads.
                    this.binding.actionIcon.setImageResource(0);
                    String url = "https://api.staffapp.example/api/2.0.0/users/profile/" + colleague.getFilename()
                            + "?token=" + token;
                    RequestCreator request = Picasso.get().load(url);
                    // Width and height both come from imageSize, so the picture is resized to a
                    // square and center-cropped to fill it.
                    int width = ((Number) ColleagueAdapter.this.imageSize.getValue()).intValue();
                    int height = ((Number) ColleagueAdapter.this.imageSize.getValue()).intValue();
                    request.resize(width, height);
                    request.centerCrop();
                    request.into(this.binding.actionIcon, new ImageLoadCallback(this));
                } else {
                    this.binding.actionIcon.setImageResource(R.drawable.ic_artboard);
                }
            } else {
                this.binding.actionIcon.setImageResource(R.drawable.ic_artboard);
            }
            // 8 is View.GONE and 0 is View.VISIBLE.
            this.binding.profileImage.setVisibility(ColleagueAdapter.this.hideCheckbox ? 8 : 0);
            this.binding.profileImage.setOnClickListener(new ShowColleagueDialogListener(ColleagueAdapter.this, colleague));
            // Unselected rows are reset to the default colour so a recycled row does not keep an
            // old highlight.
            if (ColleagueAdapter.this.selected.contains(colleague)) {
                this.binding.avatarContainer.setBackgroundColor(ContextCompat.getColor(ColleagueAdapter.this.activity, R.color.colorColleagueSelected));
            } else {
                this.binding.avatarContainer.setBackgroundColor(ContextCompat.getColor(ColleagueAdapter.this.activity, R.color.colorText2));
            }
            this.binding.avatarContainer.setOnClickListener(new ColleagueClickListener(ColleagueAdapter.this, colleague, this));
        }
    }
}
