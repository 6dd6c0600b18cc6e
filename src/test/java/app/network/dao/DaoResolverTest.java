/*
 * Checks DaoResolver's results against the HTTPS backend started once for the class. A signed-in
 * session lets fetchUser and fetchCompanySites return parsed responses. A token the server rejects
 * comes back as an Error object rather than as an exception. Both calls return a general type,
 * which each test casts to the class it expects.
 */
package app.network.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.model.data.response.CompanySiteResponse;
import hu.peltafen.tablogworker.model.data.response.UserResponse;
import hu.peltafen.tablogworker.model.error.Error;

/** The DAO's calls against the backend stand-in: parsed responses, server errors, the stored session. */
@RunWith(RobolectricTestRunner.class)
public class DaoResolverTest {
    /**
     * Runs once before the tests; Backend.start() returns at once if something already listens on
     * port 443.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void storedSessionRefreshesTheUserAndReadsTheCompanySites() throws Exception {
        UserResponse session = AppRun.signIn("anna.kovacs@staff.example", "Anna-2024!");

        UserResponse refreshed = (UserResponse) DaoResolver.fetchUser();
        assertEquals("anna.kovacs@staff.example", refreshed.getUser().getEmail());
        CompanySiteResponse sites = (CompanySiteResponse) DaoResolver.fetchCompanySites(session.getAccessToken(), session.getUser().getCompany().getId());
        assertTrue(sites.getAddresses().size() > 0);
    }

    @Test
    public void aRejectedTokenIsTheExpiredSessionError() {
        Error error = (Error) DaoResolver.fetchCompanySites("not-a-session", 1L);
        assertEquals(20L, error.getCode());
    }
}
