/*
 * Opens a messaging app addressed to a colleague's phone number when a view is clicked.
 */
package app.colleague.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.base.SocketEventActivity;
import hu.peltafen.tablogworker.model.data.Colleague;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ColleagueSmsClickListener implements View.OnClickListener {
  public ColleagueSmsClickListener(ObjectRef colleague, SocketEventActivity activity) { super();
    this. colleague = colleague;
    this. activity = activity;
}
  @Override
  public final void onClick(View view) {
    // Uri.fromParts encodes the number as the scheme-specific part of an "sms" URI with no
    // fragment; the colleague is read at click time.
    activity.startActivity(new Intent("android.intent.action.VIEW",
            Uri.fromParts("sms", ((Colleague) colleague.element).getPhoneNumber(), null)));
}
  public final ObjectRef colleague;
  public final SocketEventActivity activity; }
