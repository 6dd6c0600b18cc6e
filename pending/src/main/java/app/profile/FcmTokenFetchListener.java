package app.profile;

import androidx.fragment.R$id;

import hu.peltafen.tablogworker.util.AppLoggingKt;

import kotlin.jvm.internal.Intrinsics;

import l.a.k0;

public final class FcmTokenFetchListener implements g.c.a.b.n.d {

    public final ProfileViewModel viewModel;

    @Override
    public final void a(g.c.a.b.n.i_2 task) {
        // When n() is false, this logs and returns before any unsubscribe starts. checkNotNull
        // throws if i() gave null.
        if (!task.n()) {
            AppLoggingKt.log("ProfileViewModel", "Fetching FCM registration token failed");
            Exception exception = task.i();
            Intrinsics.checkNotNull(exception);
            AppLoggingKt.log("ProfileViewModel", exception);
            return;
        }
        String result = (String) task.j();
        // A null j() throws here, so Unsubscribe always receives a non-null token.
        Intrinsics.checkNotNull(result);
        String token = result;
        AppLoggingKt.log("ProfileViewModel", result);
        g.c.f.q.a.g_2.k0(R$id.f(this.viewModel), k0.b_3, null, new Unsubscribe(token, this.viewModel, null), 2, null);
    }

    public FcmTokenFetchListener(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
