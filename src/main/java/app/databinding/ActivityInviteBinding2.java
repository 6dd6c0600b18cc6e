/*
 * Binds the invite screen to an InviteViewModel, pushing its observable strings and visibility
 * ints into views and writing typed text back into three of those strings. A long of dirty bits
 * records what changed: onFieldChange sets one bit per observable, setModel sets a model bit, and
 * construction or invalidateAll set a full-refresh bit. executeBindings takes and clears the bits
 * under the lock, re-reads and re-registers only the affected observables, then updates only the
 * affected views. The text watchers installed on the first pass call the inverse listeners, which
 * set model fields and so mark bits for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.invite.InviteViewModel;

import hu.peltafen.tablogworker.R;

public class ActivityInviteBinding2 extends ActivityInviteBinding {

  /**
   * Maps layout ids to slots 12 to 39 of the bindings array. The twelve views in slots 0 to 11 are
   * not listed here and are the ones whose tags the constructor clears; slot 0 becomes
   * subContainer.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 12);
    sViewsWithIds.put(R.id.toolbar_bg, 13);
    sViewsWithIds.put(R.id.back_action, 14);
    sViewsWithIds.put(R.id.toolbar_title, 15);
    sViewsWithIds.put(R.id.date_of_meeting_label, 16);
    sViewsWithIds.put(R.id.invite_date_action, 17);
    sViewsWithIds.put(R.id.invite_time_from_action, 18);
    sViewsWithIds.put(R.id.invite_time_to_action, 19);
    sViewsWithIds.put(R.id.meeting_duration_label, 20);
    sViewsWithIds.put(R.id.add_site_label_label, 21);
    sViewsWithIds.put(R.id.invite_add_site_action, 22);
    sViewsWithIds.put(R.id.dropdown_icon, 23);
    sViewsWithIds.put(R.id.meeting_title_label, 24);
    sViewsWithIds.put(R.id.meeting_description_label, 25);
    sViewsWithIds.put(R.id.add_guests_label_label, 26);
    sViewsWithIds.put(R.id.guests_ll, 27);
    sViewsWithIds.put(R.id.invite_add_guest_action, 28);
    sViewsWithIds.put(R.id.add_guest_label, 29);
    sViewsWithIds.put(R.id.invite_add_colleague_action, 30);
    sViewsWithIds.put(R.id.add_colleague_icon, 31);
    sViewsWithIds.put(R.id.add_colleague_label, 32);
    sViewsWithIds.put(R.id.calendar_check_title_label, 33);
    sViewsWithIds.put(R.id.calendar_check_description_label, 34);
    sViewsWithIds.put(R.id.calendar_check, 35);
    sViewsWithIds.put(R.id.send_invite_bg, 36);
    sViewsWithIds.put(R.id.send_invite_label, 37);
    sViewsWithIds.put(R.id.edit_invite_bg, 38);
    sViewsWithIds.put(R.id.edit_invite_label, 39);
  }

  /**
   * Runs on each text change of titleLabel and copies its current text into model.siteName. If the
   * model or siteName is null, the typed text is dropped. The set() call reaches onFieldChange as
   * local id 9, so the next pass writes the same text back into titleLabel.
   */
  public InverseBindingListener titleInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.siteName.get()
      //         is model.siteName.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleLabel);
      // model.siteName
      ObservableField<String> viewModelSiteName = null;
      // model != null
      boolean viewModelJavaLangObjectNull = false;
      // model.siteName != null
      boolean viewModelSiteNameJavaLangObjectNull = false;
      // model
      final InviteViewModel viewModel = model;

      // Reading the field once into a final local means the null check and the later use see the
      // same model even if setModel replaces it meanwhile.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelSiteName = viewModel.siteName;

        viewModelSiteNameJavaLangObjectNull = (viewModelSiteName) != (null);
        if (viewModelSiteNameJavaLangObjectNull) {

          viewModelSiteName.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Runs on each text change of titleInput and copies its current text into model.colleaguesText.
   * The text is dropped while the model or that field is null, and the set() marks bit 0x10 for
   * the next pass.
   */
  public InverseBindingListener colleaguesInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.colleaguesText.get()
      //         is model.colleaguesText.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleInput);
      // model.colleaguesText
      ObservableField<String> viewModelColleaguesText = null;
      // model != null
      boolean viewModelJavaLangObjectNull = false;
      // model.colleaguesText != null
      boolean viewModelColleaguesTextJavaLangObjectNull = false;
      // model
      final InviteViewModel viewModel = model;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelColleaguesText = viewModel.colleaguesText;

        viewModelColleaguesTextJavaLangObjectNull = (viewModelColleaguesText) != (null);
        if (viewModelColleaguesTextJavaLangObjectNull) {

          viewModelColleaguesText.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Runs on each text change of locationInput and copies its text into model.guestsText. The text
   * is dropped while the model or guestsText is null, and the set() marks bit 0x4.
   */
  public InverseBindingListener locationInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.guestsText.get()
      //         is model.guestsText.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationInput);
      // model != null
      boolean viewModelJavaLangObjectNull = false;
      // model.guestsText != null
      boolean viewModelGuestsTextJavaLangObjectNull = false;
      // model.guestsText
      ObservableField<String> viewModelGuestsText = null;
      // model
      final InviteViewModel viewModel = model;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelGuestsText = viewModel.guestsText;

        viewModelGuestsTextJavaLangObjectNull = (viewModelGuestsText) != (null);
        if (viewModelGuestsTextJavaLangObjectNull) {

          viewModelGuestsText.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Bits 0x1 to 0x400 stand for local ids 0 to 10 in onFieldChange order, 0x800 for a replaced
   * model and 0x1000 for a full refresh. Every read or write of this field happens inside
   * synchronized(this).
   */
  public long mDirtyFlags = -1L;

  public ActivityInviteBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root and fills a 40-slot array: 12 views in slots 0 to 11 found without
    // sViewsWithIds, and 28 found by id in slots 12 to 39.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, null, sViewsWithIds));
  }
  private ActivityInviteBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 11 passed as local field count equals the number of observable ids, 0 to 10, used by
    // updateRegistration and onFieldChange. The casts below must follow the parameter order of
    // ActivityInviteBinding exactly.
    super(bindingComponent, root, 11
      , (android.widget.ImageView) bindings[31]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.CheckBox) bindings[35]
      , (android.widget.RelativeLayout) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      , (android.widget.RelativeLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[23]
      , (android.widget.RelativeLayout) bindings[11]
      , (android.widget.ImageView) bindings[38]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
      , (android.widget.LinearLayout) bindings[27]
      , (android.widget.RelativeLayout) bindings[30]
      , (android.widget.RelativeLayout) bindings[28]
      , (android.widget.RelativeLayout) bindings[22]
      , (android.widget.RelativeLayout) bindings[17]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (android.widget.RelativeLayout) bindings[18]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (android.widget.RelativeLayout) bindings[19]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
      , (android.widget.RelativeLayout) bindings[10]
      , (android.widget.ImageView) bindings[36]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
      , (android.widget.RelativeLayout) bindings[12]
      , (android.widget.ImageView) bindings[13]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
      );
    // Clears the tags that located these views during mapping, leaving each tag slot free.
    this.guestDataContainer.setTag(null);
    this.titleLabel.setTag(null);
    this.subContainer.setTag(null);
    this.statusIcon.setTag(null);
    this.guestStateContainer.setTag(null);
    this.addGuestLabel.setTag(null);
    this.dateText.setTag(null);
    this.guestNameLabel.setTag(null);
    this.titleInput.setTag(null);
    this.positionLabel.setTag(null);
    this.locationInput.setTag(null);
    this.inviteTimeAction.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from the
    // view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Starts with only the full-refresh bit. That bit is in every mask of executeBindings, so
        // the first pass runs every block and installs the text watchers.
        mDirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means a change not yet pushed to the views, and only executeBindings clears
    // them.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setModel(app.invite.InviteViewModel Model) {
    // The field is written before the bit is set, so a pass that sees 0x800 reads the new model.
    // 0x800 appears in every property mask: after switching models, date's mask 0x1802 & 0x800 is
    // non-zero, so date is re-read and re-registered against the new object.
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration in executeBindings, and id n maps to bit
    // 1 << n. For example, id 4 (colleaguesText) sets 0x10. An id outside 0 to 10 returns false
    // and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeModelColleagueVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModelGuestsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeModelSiteVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 4 :
        return onChangeModelColleaguesText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeModelTimeFrom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeModelGuestVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 8 :
        return onChangeModelDeleteVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 9 :
        return onChangeModelSiteName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 10 :
        return onChangeModelTimeTo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelColleagueVisibility(androidx.databinding.ObservableInt ModelColleagueVisibility, int fieldId) {
    // Only a notification with fieldId 0 sets the bit and returns true, which makes the framework
    // schedule a rebind. Any other fieldId is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelDate(androidx.databinding.ObservableField<java.lang.String> ModelDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelGuestsText(androidx.databinding.ObservableField<java.lang.String> ModelGuestsText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelSiteVisibility(androidx.databinding.ObservableInt ModelSiteVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelColleaguesText(androidx.databinding.ObservableField<java.lang.String> ModelColleaguesText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelTimeFrom(androidx.databinding.ObservableField<java.lang.String> ModelTimeFrom, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelGuestVisibility(androidx.databinding.ObservableInt ModelGuestVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelDeleteVisibility(androidx.databinding.ObservableInt ModelDeleteVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelSiteName(androidx.databinding.ObservableField<java.lang.String> ModelSiteName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelTimeTo(androidx.databinding.ObservableField<java.lang.String> ModelTimeTo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are taken and zeroed in one locked step. A change that arrives while this pass runs
    // sets its bit again and is handled by the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelGuestsTextGet = null;
    int modelColleagueVisibility = 0;
    java.lang.String modelSiteNameGet = null;
    java.lang.String modelTimeToGet = null;
    java.lang.String modelColleaguesTextGet = null;
    // With a null model, no observables are read. Strings stay null and ints stay 0, so texts are
    // cleared and each visibility becomes 0, which is View.VISIBLE.
    app.invite.InviteViewModel model = this.model;
    int modelSiteVisibility = 0;
    java.lang.String modelDateGet = null;
    java.lang.String modelTimeFromGet = null;
    int modelGuestVisibility = 0;
    androidx.databinding.ObservableInt modelColleagueVisibilityObservableInt = null;
    androidx.databinding.ObservableField<java.lang.String> modelDate = null;
    androidx.databinding.ObservableField<java.lang.String> modelGuestsText = null;
    androidx.databinding.ObservableInt modelSiteVisibilityObservableInt = null;
    androidx.databinding.ObservableField<java.lang.String> modelColleaguesText = null;
    androidx.databinding.ObservableField<java.lang.String> modelTimeFrom = null;
    androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
    java.lang.String modelTitleGet = null;
    androidx.databinding.ObservableInt modelGuestVisibilityObservableInt = null;
    int modelDeleteVisibility = 0;
    androidx.databinding.ObservableInt modelDeleteVisibilityObservableInt = null;
    androidx.databinding.ObservableField<java.lang.String> modelSiteName = null;
    androidx.databinding.ObservableField<java.lang.String> modelTimeTo = null;

    // 0x1fff covers all 13 bits, so this skips every read when nothing is dirty.
    if ((dirtyFlags & 0x1fffL) != 0) {


        // 0x1801 combines the colleagueVisibility bit 0x1, the model bit 0x800 and the
        // full-refresh bit 0x1000. Each later mask follows the same pattern with its own field
        // bit.
        if ((dirtyFlags & 0x1801L) != 0) {

                if (model != null) {
                    // read model.colleagueVisibility
                    modelColleagueVisibilityObservableInt = model.colleagueVisibility;
                }
            // Points local id 0 at the current observable, replacing any earlier registration, so
            // later changes to it come back through onFieldChange. A null argument leaves id 0
            // watching nothing.
            updateRegistration(0, modelColleagueVisibilityObservableInt);


            // A null observable leaves modelColleagueVisibility at 0.
            if (modelColleagueVisibilityObservableInt != null) {
                // read model.colleagueVisibility.get()
                modelColleagueVisibility = modelColleagueVisibilityObservableInt.get();
            }
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                if (model != null) {
                    // read model.date
                    modelDate = model.date;
                }
            updateRegistration(1, modelDate);


            if (modelDate != null) {
                // read model.date.get()
                modelDateGet = modelDate.get();
            }
        }
        if ((dirtyFlags & 0x1804L) != 0) {

                if (model != null) {
                    // read model.guestsText
                    modelGuestsText = model.guestsText;
                }
            updateRegistration(2, modelGuestsText);


            if (modelGuestsText != null) {
                // read model.guestsText.get()
                modelGuestsTextGet = modelGuestsText.get();
            }
        }
        if ((dirtyFlags & 0x1808L) != 0) {

                if (model != null) {
                    // read model.siteVisibility
                    modelSiteVisibilityObservableInt = model.siteVisibility;
                }
            updateRegistration(3, modelSiteVisibilityObservableInt);


            if (modelSiteVisibilityObservableInt != null) {
                // read model.siteVisibility.get()
                modelSiteVisibility = modelSiteVisibilityObservableInt.get();
            }
        }
        if ((dirtyFlags & 0x1810L) != 0) {

                if (model != null) {
                    // read model.colleaguesText
                    modelColleaguesText = model.colleaguesText;
                }
            updateRegistration(4, modelColleaguesText);


            if (modelColleaguesText != null) {
                // read model.colleaguesText.get()
                modelColleaguesTextGet = modelColleaguesText.get();
            }
        }
        if ((dirtyFlags & 0x1820L) != 0) {

                if (model != null) {
                    // read model.timeFrom
                    modelTimeFrom = model.timeFrom;
                }
            updateRegistration(5, modelTimeFrom);


            if (modelTimeFrom != null) {
                // read model.timeFrom.get()
                modelTimeFromGet = modelTimeFrom.get();
            }
        }
        if ((dirtyFlags & 0x1840L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.title;
                }
            updateRegistration(6, modelTitle);


            if (modelTitle != null) {
                // read model.title.get()
                modelTitleGet = modelTitle.get();
            }
        }
        if ((dirtyFlags & 0x1880L) != 0) {

                if (model != null) {
                    // read model.guestVisibility
                    modelGuestVisibilityObservableInt = model.guestVisibility;
                }
            updateRegistration(7, modelGuestVisibilityObservableInt);


            if (modelGuestVisibilityObservableInt != null) {
                // read model.guestVisibility.get()
                modelGuestVisibility = modelGuestVisibilityObservableInt.get();
            }
        }
        if ((dirtyFlags & 0x1900L) != 0) {

                if (model != null) {
                    // read model.deleteVisibility
                    modelDeleteVisibilityObservableInt = model.deleteVisibility;
                }
            updateRegistration(8, modelDeleteVisibilityObservableInt);


            if (modelDeleteVisibilityObservableInt != null) {
                // read model.deleteVisibility.get()
                modelDeleteVisibility = modelDeleteVisibilityObservableInt.get();
            }
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

                if (model != null) {
                    // read model.siteName
                    modelSiteName = model.siteName;
                }
            updateRegistration(9, modelSiteName);


            if (modelSiteName != null) {
                // read model.siteName.get()
                modelSiteNameGet = modelSiteName.get();
            }
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

                if (model != null) {
                    // read model.timeTo
                    modelTimeTo = model.timeTo;
                }
            updateRegistration(10, modelTimeTo);


            if (modelTimeTo != null) {
                // read model.timeTo.get()
                modelTimeToGet = modelTimeTo.get();
            }
        }
    }
    // The view updates reuse the read masks, so each view changes only when its source bit, the
    // model bit or the full-refresh bit is set.
    if ((dirtyFlags & 0x1880L) != 0) {

            this.guestDataContainer.setVisibility(modelGuestVisibility);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, modelSiteNameGet);
    }
    // Runs only when the full-refresh bit is set, which happens at construction or after
    // invalidateAll, not after setModel alone. The listeners read this.model each time they fire,
    // so they follow a replaced model without being reinstalled.
    if ((dirtyFlags & 0x1000L) != 0) {
        // text watchers for the two-way bound views

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleLabel, null, null, null, titleInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, colleaguesInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationInput, null, null, null, locationInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x1900L) != 0) {

            this.statusIcon.setVisibility(modelDeleteVisibility);
    }
    if ((dirtyFlags & 0x1808L) != 0) {

            this.guestStateContainer.setVisibility(modelSiteVisibility);
    }
    if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addGuestLabel, modelTitleGet);
    }
    if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, modelDateGet);
    }
    if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guestNameLabel, modelTimeFromGet);
    }
    if ((dirtyFlags & 0x1810L) != 0) {

            // Setting titleInput fires its own watcher, which stores the same string in
            // colleaguesText and marks 0x10 again. TextViewBindingAdapter.setText skips text equal
            // to what the view already shows, and that ends the round trip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, modelColleaguesTextGet);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionLabel, modelTimeToGet);
    }
    if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationInput, modelGuestsTextGet);
    }
    if ((dirtyFlags & 0x1801L) != 0) {

            this.inviteTimeAction.setVisibility(modelColleagueVisibility);
    }
  }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x1000 is in every mask, so overwriting other pending
            // bits still refreshes everything.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model can only be supplied through setModel.
        return false;
    }
}
