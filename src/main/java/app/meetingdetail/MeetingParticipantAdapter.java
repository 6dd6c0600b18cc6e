/*
 * Feeds a RecyclerView on the meeting detail screen with a mixed list of colleagues, guests and
 * calendar attendees held in one list of plain objects. getItemViewType maps each element's
 * runtime class to a layout resource, onCreateViewHolder inflates that same resource through data
 * binding and picks the matching holder, and onBindViewHolder casts the element back by holder
 * type, so the three methods must agree on the class-to-layout pairing. Each bind reads the first
 * company colour, and for colleagues the stored work state, from the shared DbHandler instance.
 * Row menu and comment taps become listener objects that receive this adapter and the row's
 * element. setItems replaces the whole list, while updateColleagueState refreshes a single
 * colleague row.
 */
package app.meetingdetail;

import app.util.CursorValuesKt;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ItemViewHolder;
import app.emergency.tasks.events.ActionListener;
import app.databinding.AbstractParticipantBinding;
import app.databinding.ColleagueItemBinding2;
import app.databinding.ItemNoBinding;
import app.databinding.ParticipantItemBinding;
import app.db.DbHandler;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Attendee;
import hu.peltafen.tablogworker.model.data.Colleague;
import hu.peltafen.tablogworker.model.data.ColleagueState;
import hu.peltafen.tablogworker.model.data.Guest;
import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.model.enums.WorkState;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class MeetingParticipantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used to inflate rows and to resolve colour resources while binding.
     */
    public final MeetingDetailActivity activity;
    /**
     * Holds Colleague, Guest and Attendee elements side by side; an element of any other class is
     * shown with the empty item_no row. Within this class it is changed only by setItems and
     * updateColleagueState.
     */
    public final ArrayList<Object> items;
    /**
     * Receives row actions; GuestParkingCallback, for one, passes GUEST_PARKING and its guest to
     * this listener.
     */
    public final ActionListener callback;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the element's own domain id, so a colleague and a guest with the same numeric id
        // get the same item id; every unrecognised element returns 0.
        Object obj = items.get(position);
        if (obj instanceof Colleague) {
            return ((Colleague) obj).getId();
        }
        if (obj instanceof Guest) {
            return ((Guest) obj).getId();
        }
        if (obj instanceof Attendee) {
            return ((Attendee) obj).getId();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a layout resource id rather than a small index, which lets onCreateViewHolder
        // inflate the view type directly. The class checks run in order, Colleague first.
        Object obj = items.get(position);
        if (obj instanceof Colleague) {
            return R.layout.item_colleague;
        }
        if (obj instanceof Guest) {
            return R.layout.item_guest;
        }
        if (obj instanceof Attendee) {
            return R.layout.item_attendee;
        }
        return R.layout.item_no;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates the view type itself as the layout; the cast holds only because
        // that layout's generated binding class is the one named here.
        if (viewType == R.layout.item_attendee) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), viewType, parent, false);
            return new AttendeeHolder((ParticipantItemBinding) binding);
        }
        if (viewType == R.layout.item_colleague) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), viewType, parent, false);
            return new ColleagueHolder((ColleagueItemBinding2) binding);
        }
        if (viewType == R.layout.item_guest) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), viewType, parent, false);
            return new GuestHolder((AbstractParticipantBinding) binding);
        }
        // Fallback for item_no or any other type: an ItemViewHolder that onBindViewHolder never
        // fills in.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), viewType, parent, false);
        return new ItemViewHolder((ItemNoBinding) binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, and the element at the position is cast to the type
        // getItemViewType paired with that holder.
        if (holder instanceof AttendeeHolder) {
            AttendeeHolder attendeeHolder = (AttendeeHolder) holder;
            Object item = this.items.get(position);
            Attendee attendee = (Attendee) item;
            Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
            // Throws if the company colour array is empty or its first entry is not a string
            // Color.parseColor accepts, such as #RRGGBB.
            String colorHex = DbHandler.Companion.getInstance().getCompanyColors()[0];
            int companyColor = Color.parseColor(colorHex);
            Color.argb(10, (companyColor >> 16) & 255, (companyColor >> 8) & 255, companyColor & 255);
            // Visibility 8 is View.GONE, so attendee rows never show the title or the comment
            // card.
            attendeeHolder.binding.titleLabel.setVisibility(8);
            attendeeHolder.binding.commentCard.setVisibility(8);
            // The calendar response status tints the avatar: 1 accepted, 2 declined, 3 invited, 4
            // tentative; 0, null and every other value get the None colour.
            Integer status = attendee.getStatus();
            if (status != null && status.intValue() == 0) {
                ImageView imageView = attendeeHolder.binding.avatarImage;
                MeetingDetailActivity meetingDetailActivity = this.activity;
                imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorCalendarAttendeeStatusNone));
            } else {
                if (status != null && status.intValue() == 1) {
                    ImageView imageView = attendeeHolder.binding.avatarImage;
                    MeetingDetailActivity meetingDetailActivity = this.activity;
                    imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorCalendarAttendeeStatusAccepted));
                } else {
                    if (status != null && status.intValue() == 2) {
                        ImageView imageView = attendeeHolder.binding.avatarImage;
                        MeetingDetailActivity meetingDetailActivity = this.activity;
                        imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorCalendarAttendeeStatusDeclined));
                    } else {
                        if (status != null && status.intValue() == 3) {
                            ImageView imageView = attendeeHolder.binding.avatarImage;
                            MeetingDetailActivity meetingDetailActivity = this.activity;
                            imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorCalendarAttendeeStatusInvited));
                        } else {
                            if (status != null && status.intValue() == 4) {
                                ImageView imageView = attendeeHolder.binding.avatarImage;
                                MeetingDetailActivity meetingDetailActivity = this.activity;
                                imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorCalendarAttendeeStatusTentative));
                            } else {
                                ImageView imageView = attendeeHolder.binding.avatarImage;
                                MeetingDetailActivity meetingDetailActivity = this.activity;
                                imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorCalendarAttendeeStatusNone));
                            }
                        }
                    }
                }
            }
            // Empty text is set explicitly, so a recycled row does not keep the previous
            // attendee's name or email.
            boolean nameMissing = attendee.getName() == null || attendee.getName().length() == 0;
            if (nameMissing) {
                attendeeHolder.binding.descriptionLabel.setText("");
            } else {
                attendeeHolder.binding.descriptionLabel.setText(String.valueOf(attendee.getName()));
            }
            String email = attendee.getEmail();
            if (email == null || email.length() == 0) {
                attendeeHolder.binding.subtitleLabel.setText("");
            } else {
                attendeeHolder.binding.subtitleLabel.setText(String.valueOf(attendee.getEmail()));
            }
        } else if (holder instanceof ColleagueHolder) {
            ColleagueHolder colleagueHolder = (ColleagueHolder) holder;
            Object item = this.items.get(position);
            Colleague colleague = (Colleague) item;
            DbHandler.Companion companion = DbHandler.Companion;
            Color.parseColor(companion.getInstance().getCompanyColors()[0]);
            String colorHex = DbHandler.Companion.getInstance().getCompanyColors()[0];
            // The parsed company colour is used further down as the avatar background.
            int companyColor = Color.parseColor(colorHex);
            Color.argb(10, (companyColor >> 16) & 255, (companyColor >> 8) & 255, companyColor & 255);
            // Posted on the card, so the corner work runs on a later turn of the UI thread instead
            // of during binding.
            colleagueHolder.binding.userImageCard.post(new CornerRadiusRunnable(colleagueHolder));
            TextView nameView = colleagueHolder.binding.participantName;
            StringBuilder sb = new StringBuilder();
            sb.append(colleague.getFirstName());
            sb.append(' ');
            sb.append(colleague.getLastName());
            nameView.setText(sb.toString());
            TextView positionView = colleagueHolder.binding.participantDescription;
            // A missing position clears the description instead of leaving text from an earlier
            // row.
            String position2 = colleague.getPosition();
            if (position2 == null) {
                position2 = "";
            }
            positionView.setText(position2);
            // The tint comes from the colleague table row with this id, read on every bind, rather
            // than from the Colleague element's own status.
            DbHandler instance = companion.getInstance();
            long id = colleague.getId();
            SQLiteDatabase readableDatabase = instance.getReadableDatabase();
            // Stored work state of the colleague; stays 3 when no row is found
            int state = 3;
            try {
                User user = (User) instance.getUser();
                if (user != null) {
                    user.getId();
                }
            } catch (Exception unused) {
            }
            Cursor cursor = null;
            try {
                // Selects rows whose id column equals the colleague id, bound as a string argument
                // and ordered by first name; only the first row's status column is read.
                cursor = readableDatabase.query(instance.colleagueTable, null, Intrinsics.stringPlus(instance.colleagueIdColumn, "=?"), new String[]{String.valueOf(id)}, null, null, Intrinsics.stringPlus(instance.colleagueFirstNameColumn, " ASC"));
                if (cursor.moveToFirst()) {
                    state = CursorValuesKt.getIntByName(cursor, instance.colleagueStatusColumn);
                }
            } catch (Exception e) {
                AppLoggingKt.log("DbHandler", "getColleagueState");
                AppLoggingKt.log("DbHandler", e);
            }
            // Closed after the try, so the cursor is released even when reading the status threw;
            // it is still null if the query itself failed.
            if (cursor != null) {
                cursor.close();
            }
            // Each WorkState code picks one tint; a state equal to none of the seven codes sets no
            // filter at all.
            if (state == WorkState.CHECKED_IN.getCode()) {
                ImageView imageView = colleagueHolder.binding.participantStateIcon;
                MeetingDetailActivity meetingDetailActivity = this.activity;
                imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorColleagueActive));
            } else {
                if (state == WorkState.CHECKED_IN_MANUALLY.getCode()) {
                    ImageView imageView = colleagueHolder.binding.participantStateIcon;
                    MeetingDetailActivity meetingDetailActivity = this.activity;
                    imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorColleagueActiveHome));
                } else {
                    if (state == WorkState.CHECKED_OUT.getCode()) {
                        ImageView imageView = colleagueHolder.binding.participantStateIcon;
                        MeetingDetailActivity meetingDetailActivity = this.activity;
                        imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorColleagueInactive));
                    } else {
                        if (state == WorkState.ON_BREAK.getCode()) {
                            ImageView imageView = colleagueHolder.binding.participantStateIcon;
                            MeetingDetailActivity meetingDetailActivity = this.activity;
                            imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorColleagueOnBreak));
                        } else {
                            if (state == WorkState.ABSENCE.getCode()) {
                                ImageView imageView = colleagueHolder.binding.participantStateIcon;
                                MeetingDetailActivity meetingDetailActivity = this.activity;
                                imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorColleagueAbsence));
                            } else {
                                if (state == WorkState.BUSY.getCode()) {
                                    ImageView imageView = colleagueHolder.binding.participantStateIcon;
                                    MeetingDetailActivity meetingDetailActivity = this.activity;
                                    imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorColleagueBusy));
                                } else {
                                    if (state == WorkState.CLOSED.getCode()) {
                                        ImageView imageView = colleagueHolder.binding.participantStateIcon;
                                        MeetingDetailActivity meetingDetailActivity = this.activity;
                                        imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorColleagueClosed));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The company colour fills the avatar background, and the card is made visible (0 is
            // View.VISIBLE).
            colleagueHolder.binding.userImage.setBackgroundColor(companyColor);
            colleagueHolder.binding.userImageCard.setVisibility(0);
            Object token = DbHandler.Companion.getInstance().getToken();
            // Without a non-empty String token, or without a profile filename, the placeholder
            // artboard icon is shown and no photo is requested.
            if (!(token instanceof String) || ((CharSequence) token).length() == 0) {
                colleagueHolder.binding.userImage.setImageResource(R.drawable.ic_artboard);
            } else {
                String filename = colleague.getFilename();
                if (filename == null || filename.length() == 0) {
                    colleagueHolder.binding.userImage.setImageResource(R.drawable.ic_artboard);
                } else {
                    // Resource 0 clears the previous drawable, so a recycled row shows no old
                    // photo until the posted loader runs with the profile address built from the
                    // filename and the token.
                    colleagueHolder.binding.userImage.setImageResource(0);
                    colleagueHolder.binding.userImage.post(new ProfileImageLoadRunnable(colleagueHolder, "https://backend.example/api/2.0.0/users/profile/" + colleague.getFilename() + "?token=" + ((Object) token)));
                }
            }
            // The menu button hands this adapter and the tapped colleague to
            // ColleagueDetailClickListener.
            colleagueHolder.binding.moreMenuButton.setOnClickListener(new ColleagueDetailClickListener(this, colleague));
        } else if (holder instanceof GuestHolder) {
            GuestHolder guestHolder = (GuestHolder) holder;
            Object item = this.items.get(position);
            Guest guest = (Guest) item;
            DbHandler.Companion companion = DbHandler.Companion;
            Color.parseColor(companion.getInstance().getCompanyColors()[0]);
            String colorHex = DbHandler.Companion.getInstance().getCompanyColors()[0];
            int companyColor = Color.parseColor(colorHex);
            Color.argb(10, (companyColor >> 16) & 255, (companyColor >> 8) & 255, companyColor & 255);
            String comment = guest.getComment();
            // The comment label is shown only for a non-empty comment (8 hides it, 0 shows it).
            final boolean noComment = comment == null || comment.length() == 0;
            if (noComment) {
                guestHolder.binding.commentLabel.setVisibility(8);
            } else {
                guestHolder.binding.commentLabel.setVisibility(0);
            }
            // A full name is shown only when both parts are non-empty and not a single space. For
            // example, first name Anna with last name " " falls back to the email, and with no
            // email either the name is left blank.
            if (guest.getFirstName() == null || guest.getFirstName().length() == 0 || Intrinsics.areEqual(guest.getFirstName(), " ") || guest.getLastName() == null || guest.getLastName().length() == 0 || Intrinsics.areEqual(guest.getLastName(), " ")) {
                String email = guest.getEmail();
                if (email == null || email.length() == 0) {
                    guestHolder.binding.participantName.setText("");
                } else {
                    TextView nameView = guestHolder.binding.participantName;
                    String displayedEmail = guest.getEmail();
                    if (displayedEmail == null) {
                        displayedEmail = "";
                    }
                    nameView.setText(displayedEmail);
                }
            } else {
                guestHolder.binding.participantName.setText(guest.getFirstName() + ' ' + guest.getLastName());
            }
            TextView companyView = guestHolder.binding.participantDescription;
            // The represented company, or empty text when there is none, fills the description
            // line.
            String representedCompany = guest.getRepresentedCompany();
            if (representedCompany == null) {
                representedCompany = "";
            }
            companyView.setText(representedCompany);
            // Arrived guests reuse the active colleague colour, and all others the inactive one.
            if (guest.getArrived()) {
                ImageView imageView = guestHolder.binding.participantStateIcon;
                MeetingDetailActivity meetingDetailActivity = this.activity;
                imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorColleagueActive));
            } else {
                ImageView imageView = guestHolder.binding.participantStateIcon;
                MeetingDetailActivity meetingDetailActivity = this.activity;
                imageView.setColorFilter(ContextCompat.getColor(meetingDetailActivity, R.color.colorColleagueInactive));
            }
            // Guest rows carry no photo, so the avatar card is hidden.
            guestHolder.binding.userImageCard.setVisibility(8);
            // The menu button hands this adapter and the guest to GuestDetailClickListener.
            guestHolder.binding.moreMenuButton.setOnClickListener(new GuestDetailClickListener(this, guest));
            String currentComment = guest.getComment();
            // The comment tap listener is attached only when there is a comment to show.
            if (!(currentComment == null || currentComment.length() == 0)) {
                guestHolder.binding.commentLabel.setOnClickListener(new GuestCommentClickListener(this, guest));
            }
        }
    }

    /**
     * Copies the elements into the adapter's own list, so later adding to or removing from the
     * passed list does not reach the adapter; every row is then redrawn.
     */
    public final void setItems(ArrayList<Object> arrayList) {
        this.items.clear();
        this.items.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Finds the first Colleague with a matching id, updates its status in place and redraws only
     * that row. With no match, or when the id belongs only to a guest or attendee, nothing
     * changes.
     */
    public final void updateColleagueState(ColleagueState colleagueState) {
        Object obj = null;
        Iterator<Object> it = this.items.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if ((next instanceof Colleague) && ((Colleague) next).getId() == colleagueState.getId()) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        Object found = obj;
        if (found != null) {
            int indexOf = this.items.indexOf(found);
            ((Colleague) found).setStatus(colleagueState.getStatus());
            if (indexOf != -1) {
                // Notifies a one-row range at the found index, with the colleague passed as the
                // change payload.
                notifyItemRangeChanged(indexOf, 1, found);
            }
        }
    }

    /**
     * The list starts empty, so nothing is shown until setItems is called.
     */
    public MeetingParticipantAdapter(MeetingDetailActivity activity, ActionListener callback) {
        super();
        this.activity = activity;
        this.callback = callback;
        this.items = new ArrayList<>();
    }

    /**
     * Wraps an attendee row binding; it is an inner class, so each holder also keeps a reference
     * to its adapter.
     */
    public final class AttendeeHolder extends RecyclerView.ViewHolder {
        public final ParticipantItemBinding binding;

        public AttendeeHolder(ParticipantItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Wraps a guest row binding, whose fields onBindViewHolder fills in for Guest elements.
     */
    public final class GuestHolder extends RecyclerView.ViewHolder {
        public final AbstractParticipantBinding binding;

        public GuestHolder(AbstractParticipantBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Wraps a colleague row binding, whose fields onBindViewHolder fills in for Colleague
     * elements.
     */
    public final class ColleagueHolder extends RecyclerView.ViewHolder {
        public final ColleagueItemBinding2 binding;

        public ColleagueHolder(ColleagueItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
