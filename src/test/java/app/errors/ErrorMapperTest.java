/*
 * Checks how ErrorMapper.mapToError turns a category and a value into an Error. Known server codes
 * keep their code and message resource, and an unknown code falls back to -99999 with the generic
 * text plus the code. Codes 20 and 1103 also send local broadcasts. Network, local, database and
 * unknown categories are checked at the end, including a String value and a local code sharing
 * another code's message.
 */
package app.errors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.error.Error;
import hu.peltafen.tablogworker.model.error.ErrorEnum;

@RunWith(RobolectricTestRunner.class)
public class ErrorMapperTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void serverCodesMapToTheirMessagesAndUnknownOnesToTheGenericError() {
        // A listed Long server code keeps its own code and takes the matching string resource as
        // its message.
        Error wrongPassword = ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, 1002L);
        assertEquals(1002L, wrongPassword.getCode());
        assertEquals(app.getString(R.string.error_1002), wrongPassword.getMessage());
        // an Integer is not a server code: only Long values match
        assertEquals(-99999L, ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, 1002).getCode());
        Error unknown = ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, 1234L);
        assertEquals(-99999L, unknown.getCode());
        // For an unknown code, the message appends the original value in parentheses: 1234 gives
        // the generic text followed by " - (1234)".
        assertEquals(app.getString(R.string.error_99999) + " - (1234)", unknown.getMessage());
    }

    @Test
    public void sessionCodesAreBroadcast() {
        List<String> received = new ArrayList<>();
        // One receiver records the action of each broadcast in arrival order.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        };
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(app);
        manager.registerReceiver(receiver, new IntentFilter("hu.peltafen.tablogworker.EXPIRED_SESSION_ACTION"));
        // The same receiver is registered once for each action.
        manager.registerReceiver(receiver, new IntentFilter("hu.peltafen.tablogworker.INACTIVE_USER_ACTION"));
        assertEquals(20L, ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, 20L).getCode());
        assertEquals(1103L, ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, 1103L).getCode());
        // LocalBroadcastManager delivers asynchronously through the main looper, so it must be
        // idled before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcasts arrive in the order the codes were mapped, 20 first and then 1103.
        assertEquals(List.of("hu.peltafen.tablogworker.EXPIRED_SESSION_ACTION", "hu.peltafen.tablogworker.INACTIVE_USER_ACTION"), received);
    }

    @Test
    public void networkAndLocalCodes() {
        assertEquals(-50002L, ErrorMapper.mapToError(ErrorEnum.NETWORK_ERROR, -50002L).getCode());
        // A String value in the network category maps to -50001, while the Long -50002 above keeps
        // its own code.
        assertEquals(-50001L, ErrorMapper.mapToError(ErrorEnum.NETWORK_ERROR, "refused").getCode());
        assertEquals(app.getString(R.string.error_10001), ErrorMapper.mapToError(ErrorEnum.LOCAL_ERROR, -10001L).getMessage());
        // Local code -10015 shows the same message as code 10014.
        assertEquals(app.getString(R.string.error_10014), ErrorMapper.mapToError(ErrorEnum.LOCAL_ERROR, -10015L).getMessage());
        assertEquals(-20005L, ErrorMapper.mapToError(ErrorEnum.DB_ERROR, -20005L).getCode());
        // In the unknown category a String becomes the message unchanged.
        assertEquals("plain text", ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, "plain text").getMessage());
    }
}
