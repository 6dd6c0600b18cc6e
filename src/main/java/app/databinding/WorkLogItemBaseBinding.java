/*
 * Holds the views of a list row and four values for two view sets: an alpha and a visibility for a
 * group set and for a secondary set. The constructor gives component, root and flag to
 * ViewDataBinding and stores chosen arguments into final fields by position. Values enter through
 * the four abstract setters, which a subclass implements; the getters return the protected fields,
 * and setAlpha, setAlphaHide, setTopAlpha and setAlphaTopHide forward to those setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WorkLogItemBaseBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final AppCompatImageView icon;
    public final AppCompatTextView durationValue;
    public final AppCompatTextView labelText;
    public final AppCompatImageView thirdSecondaryIcon;
    public final AppCompatImageView fifthSecondaryIcon;
    public final AppCompatImageView fourthSecondaryIcon;
    public final AppCompatImageView firstSecondaryIcon;
    public final AppCompatImageView secondSecondaryIcon;
    public final AppCompatTextView fourthSecondaryLabel;
    public final AppCompatImageView editButton;
    public final AppCompatImageView firstGroupIcon;
    public final AppCompatImageView fifthGroupIcon;
    public final AppCompatTextView secondSecondaryLabel;
    public final AppCompatImageView fourthGroupIcon;
    public final AppCompatImageView secondGroupIcon;
    public final AppCompatImageView thirdGroupIcon;
    public final AppCompatTextView groupLabel;
    public final AppCompatTextView firstSecondaryLabel;
    public final AppCompatTextView thirdSecondaryLabel;
    public final AppCompatImageView label;
    public final AppCompatImageView labelBottom;
    /**
     * Boxed, so null means no value has been stored, and the getters hand back null in that case;
     * only subclasses can write them.
     */
    protected Float groupAlpha;
    protected Integer groupVisibility;
    protected Float secondaryAlpha;
    protected Integer secondaryVisibility;

    /**
     * headerBarrier and rightIcon are accepted but kept in no field; every other argument fills
     * one field in parameter order, so callers must keep this order.
     */
    public WorkLogItemBaseBinding(
            Object component,
            View root,
            int flag,
            Barrier headerBarrier,
            AppCompatImageView rightIcon,
            ConstraintLayout itemRoot,
            AppCompatImageView startIcon,
            AppCompatTextView titleLabel,
            AppCompatTextView valueLabel,
            AppCompatImageView infoIcon,
            AppCompatImageView hintIcon,
            AppCompatImageView divider,
            AppCompatImageView highlightIcon,
            AppCompatImageView statusDot,
            AppCompatTextView statusLabel,
            AppCompatImageView blockStart,
            AppCompatImageView blockMid,
            AppCompatImageView blockEnd,
            AppCompatTextView blockLabel,
            AppCompatImageView blockIconStart,
            AppCompatImageView blockIconMid,
            AppCompatImageView blockIconEnd,
            AppCompatTextView blockText,
            AppCompatTextView valueStart,
            AppCompatTextView metaLabel,
            AppCompatImageView valueMid,
            AppCompatImageView finalLabel) {
        super(component, root, flag);
        // Assignment is by position: icon gets startIcon, thirdSecondaryIcon gets infoIcon,
        // fourthSecondaryLabel gets statusLabel and labelBottom gets finalLabel.
        this.container = itemRoot;
        this.icon = startIcon;
        // durationValue takes titleLabel and labelText takes valueLabel; both are text views.
        this.durationValue = titleLabel;
        this.labelText = valueLabel;
        this.thirdSecondaryIcon = infoIcon;
        // fifthSecondaryIcon, fourthSecondaryIcon, firstSecondaryIcon and secondSecondaryIcon take
        // hintIcon, divider, highlightIcon and statusDot.
        this.fifthSecondaryIcon = hintIcon;
        this.fourthSecondaryIcon = divider;
        this.firstSecondaryIcon = highlightIcon;
        this.secondSecondaryIcon = statusDot;
        this.fourthSecondaryLabel = statusLabel;
        // The block parameters fill editButton, firstGroupIcon, fifthGroupIcon and
        // secondSecondaryLabel, then fourthGroupIcon, secondGroupIcon, thirdGroupIcon and
        // groupLabel, in that order.
        this.editButton = blockStart;
        this.firstGroupIcon = blockMid;
        this.fifthGroupIcon = blockEnd;
        this.secondSecondaryLabel = blockLabel;
        this.fourthGroupIcon = blockIconStart;
        this.secondGroupIcon = blockIconMid;
        this.thirdGroupIcon = blockIconEnd;
        this.groupLabel = blockText;
        // firstSecondaryLabel and thirdSecondaryLabel take valueStart and metaLabel; label is an
        // image view filled from valueMid.
        this.firstSecondaryLabel = valueStart;
        this.thirdSecondaryLabel = metaLabel;
        this.label = valueMid;
        this.labelBottom = finalLabel;
    }

    /**
     * The four setters are abstract, and nothing in this class writes the protected fields, so a
     * subclass decides how the values reach the views.
     */
    public abstract void setGroupAlpha(Float value);

    public abstract void setGroupVisibility(Integer value);

    public abstract void setSecondaryAlpha(Float value);

    public abstract void setSecondaryVisibility(Integer value);

    /**
     * Each getter returns its field as stored, which is null until a subclass sets it.
     */
    public Float getGroupAlpha() { return groupAlpha; }

    public Integer getGroupVisibility() { return groupVisibility; }

    public Float getSecondaryAlpha() { return secondaryAlpha; }

    public Integer getSecondaryVisibility() { return secondaryVisibility; }

    // The adapter's names: the selected row's delete controls (group) and the pending row's editor (secondary).
    public void setAlpha(Float value) { setGroupAlpha(value); }

    /**
     * Takes a visibility Integer and forwards it to setGroupVisibility.
     */
    public void setAlphaHide(Integer value) { setGroupVisibility(value); }

    /**
     * Forwards to setSecondaryAlpha.
     */
    public void setTopAlpha(Float value) { setSecondaryAlpha(value); }

    /**
     * Forwards the visibility to setSecondaryVisibility.
     */
    public void setAlphaTopHide(Integer value) { setSecondaryVisibility(value); }
}
