/*
 * Maps Android layout resource ids to the data binding objects that wrap views inflated from those
 * layouts. A static table turns each registered layout id into a case number from 1 to 63.
 * getDataBinder switches on that number, checks the root view's tag against the tag expected for
 * that layout, and constructs the matching binding class. Layouts missing from the table yield
 * null, so a caller combining mappers can try another one, such as the base-adapters mapper
 * returned by collectDependencies. The array overload only checks the first view's tag and then
 * returns null, while getLayoutId and convertBrIdToString return 0 and null without using their
 * arguments.
 */
package hu.peltafen.tablogworker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AbsenceBindingImpl;
import app.databinding.ActivityForgottenPassBinding;
import app.databinding.ActivityInviteBinding2;
import app.databinding.ActivityLoginBinding;
import app.databinding.ActivitySitesBinding;
import app.databinding.ActivitySplashBinding;
import app.databinding.ActivityTutorialBinding;
import app.databinding.AvailableSlotsBinding;
import app.databinding.BreakSettingsBinding;
import app.databinding.CalendarAccountBindingImpl;
import app.databinding.CalendarItemBinding;
import app.databinding.CalendarSelectBindingImpl;
import app.databinding.DrateRexBindingImpl;
import app.databinding.CameraPermissionBinding;
import app.databinding.NfcCatcherBinding;
import app.databinding.ColleagueItemBindingImpl;
import app.databinding.ColleaguesBindingImpl;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.ConfirmDialogBinding3;
import app.databinding.ContactItemBinding;
import app.databinding.DashboardBindingImpl;
import app.databinding.DayIndicatorBinding;
import app.databinding.DialogBinding2;
import app.databinding.DialogBinding3;
import app.databinding.DialogBindingImpl;
import app.databinding.DialogContainerBinding;
import app.databinding.DialogEndWorkBinding;
import app.databinding.DialogErrorBinding;
import app.databinding.DialogGuestDetailBinding;
import app.databinding.DialogMessageBinding;
import app.databinding.GalleryItemBinding;
import app.databinding.GuestFormBinding;
import app.databinding.InfoDialogBindingImpl;
import app.databinding.InviteGuestBinding;
import app.databinding.ItemColleague2Binding;
import app.databinding.ItemColleagueBinding2;
import app.databinding.ItemCreateWorkLogBinding;
import app.databinding.ItemNoBinding2;
import app.databinding.ItemSiteBinding;
import app.databinding.ItemWeekBinding;
import app.databinding.MediaPickerBinding;
import app.databinding.MeetingDateBindingImpl;
import app.databinding.MeetingInfoBinding;
import app.databinding.MeetingItemBindingImpl;
import app.databinding.MeetingItemContentBindingImpl;
import app.databinding.MeetingsCalendarBinding;
import app.databinding.MessageBindingImpl;
import app.databinding.MessageItemBinding;
import app.databinding.MessageItemBinding2;
import app.databinding.MessagesBinding;
import app.databinding.NotificationSettingsBindingImpl;
import app.databinding.ParkingSlotDeleteBinding;
import app.databinding.ParticipantItemBindingImpl;
import app.databinding.ParticipantItemBinding2;
import app.databinding.ParticipantsBinding;
import app.databinding.PermissionBinding;
import app.databinding.ProfileBinding;
import app.databinding.ProfileSetupBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.SiteInfoBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.WorkLogCalendarBinding;
import app.databinding.WorkLogItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data binding runtime can ask this class for
 * bindings. Its only field is the static LAYOUT_IDS table, so instances hold no state of their
 * own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout id, with the case number used in getDataBinder as the value. 63 is only the
   * starting capacity, matching the 63 entries put below, and SparseIntArray grows if more are
   * added. A lookup of an absent key returns 0, which getDataBinder treats as a layout it does not
   * handle, so 0 must never be stored as a value.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(63);

  static {
    // Each put pairs a layout with the switch case that builds its binding. A value here and its
    // case label below must change together; otherwise a lookup builds the wrong class or reaches
    // no case and returns null. Putting the same layout twice keeps only the later value.
    LAYOUT_IDS.put(R.layout.activity_absence, 1);
    LAYOUT_IDS.put(R.layout.activity_add_guest, 2);
    LAYOUT_IDS.put(R.layout.activity_calendar_select, 3);
    LAYOUT_IDS.put(R.layout.activity_calendar_setup, 4);
    LAYOUT_IDS.put(R.layout.activity_colleagues, 5);
    LAYOUT_IDS.put(R.layout.activity_emergency, 6);
    LAYOUT_IDS.put(R.layout.activity_forgotten_pass, 7);
    LAYOUT_IDS.put(R.layout.activity_invite, 8);
    LAYOUT_IDS.put(R.layout.activity_login, 9);
    LAYOUT_IDS.put(R.layout.activity_main, 10);
    LAYOUT_IDS.put(R.layout.activity_media, 11);
    LAYOUT_IDS.put(R.layout.activity_meeting_detail, 12);
    LAYOUT_IDS.put(R.layout.activity_meetings, 13);
    LAYOUT_IDS.put(R.layout.activity_message_detail, 14);
    LAYOUT_IDS.put(R.layout.activity_messages, 15);
    LAYOUT_IDS.put(R.layout.activity_nfc_catcher, 16);
    LAYOUT_IDS.put(R.layout.activity_notifications, 17);
    LAYOUT_IDS.put(R.layout.activity_profile, 18);
    LAYOUT_IDS.put(R.layout.activity_profile_setup, 19);
    LAYOUT_IDS.put(R.layout.activity_sites, 20);
    LAYOUT_IDS.put(R.layout.activity_splash, 21);
    LAYOUT_IDS.put(R.layout.activity_tutorial, 22);
    LAYOUT_IDS.put(R.layout.activity_work_log, 23);
    // Keys are listed alphabetically by layout name and the values count up by one. SparseIntArray
    // lookups do not depend on that order.
    LAYOUT_IDS.put(R.layout.calendar_day, 24);
    LAYOUT_IDS.put(R.layout.calendar_month, 25);
    LAYOUT_IDS.put(R.layout.dialog_break, 26);
    LAYOUT_IDS.put(R.layout.dialog_colleague_detail, 27);
    LAYOUT_IDS.put(R.layout.dialog_create_parking_reservation, 28);
    LAYOUT_IDS.put(R.layout.dialog_delete_parking_reservation, 29);
    LAYOUT_IDS.put(R.layout.dialog_door_opened, 30);
    LAYOUT_IDS.put(R.layout.dialog_door_opening, 31);
    LAYOUT_IDS.put(R.layout.dialog_end_work, 32);
    LAYOUT_IDS.put(R.layout.dialog_error, 33);
    LAYOUT_IDS.put(R.layout.dialog_guest_detail, 34);
    LAYOUT_IDS.put(R.layout.dialog_message, 35);
    LAYOUT_IDS.put(R.layout.dialog_message_w_button, 36);
    LAYOUT_IDS.put(R.layout.dialog_options, 37);
    LAYOUT_IDS.put(R.layout.dialog_success_check_in, 38);
    LAYOUT_IDS.put(R.layout.dialog_success_check_out, 39);
    LAYOUT_IDS.put(R.layout.fragment_camera, 40);
    LAYOUT_IDS.put(R.layout.fragment_gallery, 41);
    LAYOUT_IDS.put(R.layout.item_add_guest, 42);
    LAYOUT_IDS.put(R.layout.item_attendee, 43);
    LAYOUT_IDS.put(R.layout.item_calendar, 44);
    LAYOUT_IDS.put(R.layout.item_calendar_select, 45);
    LAYOUT_IDS.put(R.layout.item_colleague, 46);
    LAYOUT_IDS.put(R.layout.item_colleague_2, 47);
    LAYOUT_IDS.put(R.layout.item_create_work_log, 48);
    LAYOUT_IDS.put(R.layout.item_gallery_image, 49);
    LAYOUT_IDS.put(R.layout.item_guest, 50);
    LAYOUT_IDS.put(R.layout.item_invite_guest, 51);
    LAYOUT_IDS.put(R.layout.item_invite_site, 52);
    LAYOUT_IDS.put(R.layout.item_main_guest, 53);
    LAYOUT_IDS.put(R.layout.item_main_message, 54);
    LAYOUT_IDS.put(R.layout.item_meeting, 55);
    LAYOUT_IDS.put(R.layout.item_meeting_calendar, 56);
    LAYOUT_IDS.put(R.layout.item_meeting_date, 57);
    LAYOUT_IDS.put(R.layout.item_message, 58);
    LAYOUT_IDS.put(R.layout.item_no, 59);
    LAYOUT_IDS.put(R.layout.item_site, 60);
    LAYOUT_IDS.put(R.layout.item_week, 61);
    LAYOUT_IDS.put(R.layout.item_work_log, 62);
    // This last entry holds the highest case number, 63, so a newly added layout would take 64 and
    // also need a case 64 in the switch.
    LAYOUT_IDS.put(R.layout.page_tutorial, 63);
  }

  /**
   * Builds a new one-element list on each call. The base-adapters mapper from the androidx data
   * binding library is the only other mapper named here, and a caller can consult it for layouts
   * this class returns null for.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call creates a new mapper instance rather than reusing one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. There are three outcomes:
   * null when the layout is not in LAYOUT_IDS; a RuntimeException or IllegalArgumentException when
   * the view's tag is missing or does not match; otherwise a new binding object constructed from
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent layout id comes back as 0 from SparseIntArray.get, so a layout never put above
    // skips straight to the final return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Every value stored above is 1 or more, so this test separates registered layouts from absent
    // ones. The tag check and the switch run only for registered layouts.
    if(localizedLayoutId > 0) {
      // The tag names the layout the view came from, e.g. "layout/dialog_error_0". It is read once
      // here and then compared as a string inside the matching case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose view has no tag is an error rather than a null result, so the
        // caller cannot mistake it for an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // Worked example: layoutId R.layout.dialog_error maps to 33. With tag
      // "layout/dialog_error_0" the case builds DialogErrorBinding. With tag
      // "layout/dialog_error_1" it throws an IllegalArgumentException ending "Received:
      // layout/dialog_error_1".
      switch(localizedLayoutId) {
        // Every case either returns or throws, so no case falls through to the next one.
        case  1: {
          // Calling equals on the string literal means a tag that is not a String, or any other
          // string, fails the match. Only the exact tag ending in _0 is accepted for each layout.
          if("layout/activity_absence_0".equals(tag)) {
            return new AbsenceBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the received value appears in the
          // exception message.
          throw new IllegalArgumentException("The tag for activity_absence is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_add_guest_0".equals(tag)) {
            return new GuestFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_guest is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_calendar_select_0".equals(tag)) {
            return new CalendarSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_select is invalid. Received: " + tag);
        }
        // Binding class names here do not follow the layout names; for example,
        // activity_calendar_setup builds DrateRexBindingImpl. This mapper's pairing is set by this
        // switch, so renaming a layout or a binding class means editing the matching case.
        case  4: {
          if("layout/activity_calendar_setup_0".equals(tag)) {
            return new DrateRexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_setup is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_colleagues_0".equals(tag)) {
            return new ColleaguesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_colleagues is invalid. Received: " + tag);
        }
        // activity_emergency builds DialogContainerBinding. Each binding class is constructed with
        // the same two arguments: the component passed in and the tagged root view.
        case  6: {
          if("layout/activity_emergency_0".equals(tag)) {
            return new DialogContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emergency is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_forgotten_pass_0".equals(tag)) {
            return new ActivityForgottenPassBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgotten_pass is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_main_0".equals(tag)) {
            return new DashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_media_0".equals(tag)) {
            return new MediaPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_meeting_detail_0".equals(tag)) {
            return new ParticipantsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_detail is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_meetings_0".equals(tag)) {
            return new MeetingsCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meetings is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_message_detail_0".equals(tag)) {
            return new MessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/activity_messages_0".equals(tag)) {
            return new MessagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/activity_nfc_catcher_0".equals(tag)) {
            return new NfcCatcherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nfc_catcher is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/activity_notifications_0".equals(tag)) {
            return new NotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/activity_profile_setup_0".equals(tag)) {
            return new ProfileSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_setup is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/activity_sites_0".equals(tag)) {
            return new ActivitySitesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sites is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/activity_work_log_0".equals(tag)) {
            return new WorkLogCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_log is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/calendar_day_0".equals(tag)) {
            return new DayIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_day is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/calendar_month_0".equals(tag)) {
            return new RecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_month is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/dialog_break_0".equals(tag)) {
            return new BreakSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_break is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/dialog_colleague_detail_0".equals(tag)) {
            return new ColleagueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_colleague_detail is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/dialog_create_parking_reservation_0".equals(tag)) {
            return new AvailableSlotsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_parking_reservation is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/dialog_delete_parking_reservation_0".equals(tag)) {
            return new ParkingSlotDeleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_parking_reservation is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/dialog_door_opened_0".equals(tag)) {
            return new DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_door_opened is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/dialog_door_opening_0".equals(tag)) {
            return new InfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_door_opening is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/dialog_end_work_0".equals(tag)) {
            return new DialogEndWorkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_end_work is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/dialog_error_0".equals(tag)) {
            return new DialogErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/dialog_guest_detail_0".equals(tag)) {
            return new DialogGuestDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guest_detail is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/dialog_message_w_button_0".equals(tag)) {
            return new ConfirmDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_w_button is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/dialog_options_0".equals(tag)) {
            return new ConfirmDialogBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_options is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/dialog_success_check_in_0".equals(tag)) {
            return new DialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success_check_in is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/dialog_success_check_out_0".equals(tag)) {
            return new DialogBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success_check_out is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/fragment_camera_0".equals(tag)) {
            return new CameraPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/fragment_gallery_0".equals(tag)) {
            return new PermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/item_add_guest_0".equals(tag)) {
            return new InviteGuestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_guest is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/item_attendee_0".equals(tag)) {
            return new ParticipantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attendee is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/item_calendar_0".equals(tag)) {
            return new CalendarAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        case  45: {
          if("layout/item_calendar_select_0".equals(tag)) {
            return new CalendarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_select is invalid. Received: " + tag);
        }
        // item_colleague and item_colleague_2 are separate layouts with case numbers 46 and 47.
        // Their tags differ by the "_2" before the "_0" suffix, and each builds its own class.
        case  46: {
          if("layout/item_colleague_0".equals(tag)) {
            return new ItemColleagueBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_colleague is invalid. Received: " + tag);
        }
        case  47: {
          if("layout/item_colleague_2_0".equals(tag)) {
            return new ItemColleague2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_colleague_2 is invalid. Received: " + tag);
        }
        case  48: {
          if("layout/item_create_work_log_0".equals(tag)) {
            return new ItemCreateWorkLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_work_log is invalid. Received: " + tag);
        }
        case  49: {
          if("layout/item_gallery_image_0".equals(tag)) {
            return new GalleryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_image is invalid. Received: " + tag);
        }
        // item_guest (case 50) and item_attendee (case 43) build two different classes,
        // ParticipantItemBinding2 and ParticipantItemBindingImpl. Changing one case leaves the
        // other layout's binding untouched.
        case  50: {
          if("layout/item_guest_0".equals(tag)) {
            return new ParticipantItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guest is invalid. Received: " + tag);
        }
        case  51: {
          if("layout/item_invite_guest_0".equals(tag)) {
            return new ContactItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_guest is invalid. Received: " + tag);
        }
        case  52: {
          if("layout/item_invite_site_0".equals(tag)) {
            return new SiteInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_site is invalid. Received: " + tag);
        }
        case  53: {
          if("layout/item_main_guest_0".equals(tag)) {
            return new MeetingInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_guest is invalid. Received: " + tag);
        }
        case  54: {
          if("layout/item_main_message_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_message is invalid. Received: " + tag);
        }
        case  55: {
          if("layout/item_meeting_0".equals(tag)) {
            return new MeetingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting is invalid. Received: " + tag);
        }
        case  56: {
          if("layout/item_meeting_calendar_0".equals(tag)) {
            return new MeetingItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_calendar is invalid. Received: " + tag);
        }
        case  57: {
          if("layout/item_meeting_date_0".equals(tag)) {
            return new MeetingDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_date is invalid. Received: " + tag);
        }
        case  58: {
          if("layout/item_message_0".equals(tag)) {
            return new MessageItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  59: {
          if("layout/item_no_0".equals(tag)) {
            return new ItemNoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no is invalid. Received: " + tag);
        }
        case  60: {
          if("layout/item_site_0".equals(tag)) {
            return new ItemSiteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_site is invalid. Received: " + tag);
        }
        case  61: {
          if("layout/item_week_0".equals(tag)) {
            return new ItemWeekBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_week is invalid. Received: " + tag);
        }
        case  62: {
          if("layout/item_work_log_0".equals(tag)) {
            return new WorkLogItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_log is invalid. Received: " + tag);
        }
        // Case 63 is the last one. Any value stored in LAYOUT_IDS outside 1 to 63 matches no case,
        // leaves the switch, and reaches return null.
        case  63: {
          if("layout/page_tutorial_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_tutorial is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts absent from LAYOUT_IDS (lookup value 0) or whose case number has no
    // case. Null here means this mapper does not handle the layout.
    return null;
  }

  /**
   * Overload taking an array of root views for one layout. It returns null for a null or empty
   * array and for layouts not in LAYOUT_IDS. For a registered layout it only checks that the first
   * view has a tag, then returns null; no binding object is built on any path here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read, so a null or empty array cannot raise an index or
    // null-pointer error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view method, with absent layouts giving 0.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // As in the single-view method, a 0 from the lookup skips the tag check.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout with an untagged first view throws, as in the single-view method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whatever the layout.
    return null;
  }

  /**
   * Returns 0 for every tag without reading it, so a reverse lookup from a tag string gives no
   * layout id from this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every id without reading it, so this mapper supplies no name for any binding
   * id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
