/*
 * Opens the phone dialer prefilled with a colleague's number when a view is clicked; the dial
 * action leaves placing the call to the user.
 */
package app.colleague.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.base.SocketEventActivity;
import hu.peltafen.tablogworker.model.data.Colleague;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ColleagueDialClickListener implements View.OnClickListener {
  public ColleagueDialClickListener(ObjectRef colleague, SocketEventActivity activity) { super();
    this. colleague = colleague;
    this. activity = activity;
}
  @Override
  public final void onClick(View view) {
    // The colleague is read from the reference at click time, so a later replacement of its
    // element is the one dialed.
    activity.startActivity(new Intent("android.intent.action.DIAL",
            Uri.parse("tel:" + ((Colleague) colleague.element).getPhoneNumber())));
}
  public final ObjectRef colleague;
  public final SocketEventActivity activity; }
