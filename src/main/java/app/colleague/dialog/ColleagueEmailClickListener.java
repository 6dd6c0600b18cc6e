/*
 * Starts an email to a colleague on click. A SENDTO intent with a bare "mailto:" URI limits
 * handlers to email apps, and the address travels in the EMAIL extra.
 */
package app.colleague.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.base.SocketEventActivity;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Colleague;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ColleagueEmailClickListener implements View.OnClickListener {
  public ColleagueEmailClickListener(SocketEventActivity activity, ObjectRef colleague) { super();
    this. activity = activity;
    this. colleague = colleague;
}
  @Override
  public final void onClick(View view) {
    Intent intent = new Intent("android.intent.action.SENDTO");
    intent.setData(Uri.parse("mailto:"));
    // The EMAIL extra must be a String array, even for a single recipient.
    intent.putExtra("android.intent.extra.EMAIL", new String[]{((Colleague) colleague.element).getEmail()});
    // The chooser shows the app picker every time, titled with the localized send label.
    activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.send_email_label)));
}
  public final SocketEventActivity activity;
  public final ObjectRef colleague; }
