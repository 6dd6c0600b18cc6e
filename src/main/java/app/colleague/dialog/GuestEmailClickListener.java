/*
 * Starts an email to a guest on click. A SENDTO intent with a bare "mailto:" URI keeps handlers to
 * email apps, and the guest's address goes in the EMAIL extra.
 */
package app.colleague.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.base.SocketEventActivity;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Guest;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class GuestEmailClickListener implements View.OnClickListener {
  public GuestEmailClickListener(SocketEventActivity activity, ObjectRef guest) { super();
    this. activity = activity;
    this. guest = guest;
}
  @Override
  public final void onClick(View view) {
    Intent intent = new Intent("android.intent.action.SENDTO");
    intent.setData(Uri.parse("mailto:"));
    // The guest is read from the reference when clicked, and the extra must be a String array.
    intent.putExtra("android.intent.extra.EMAIL", new String[]{((Guest) guest.element).getEmail()});
    // The chooser forces the app picker, titled with the localized send label.
    activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.send_email_label)));
}
  public final SocketEventActivity activity;
  public final ObjectRef guest; }
