package com.huawei.works.contact.ui.controller.team;

import static com.huawei.works.contact.ContactsScreens.row;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.ui.selector.cache.SelectorCache;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** J3: the picker's teams portal (128): the user's teams, a team's members; a member picked there comes back. */
@RunWith(RobolectricTestRunner.class)
public class TeamPickTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData()
            .addTeam("t-1", "Storage project", Arrays.asList("bob", "dave"))
            .addTeam("t-2", "Choir", Arrays.asList("erin")));
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void memberPickedInATeamIsReturned() throws Exception {
        ContactsModule.getInstance().onStart();
        ActivityController<SelectorControllerHomeActivity> home = ContactsScreens.openPicker("bundleName=welink.conference&supportPortals=160");
        SelectorControllerHomeActivity picker = home.get();
        waitFor(() -> picker.findViewById(R.id.my_team_rl) != null && picker.findViewById(R.id.my_team_rl).getVisibility() == View.VISIBLE);
        picker.findViewById(R.id.my_team_rl).performClick();
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(128, started.requestCode);
        ActivityController<SelectorTeamListAcitivity> teamsController =
            Robolectric.buildActivity(SelectorTeamListAcitivity.class, started.intent).setup();
        SelectorTeamListAcitivity teams = teamsController.get();
        ListView teamList = teams.getBinding().listView;
        waitFor(() -> row(teamList, "Storage project") >= 0 && row(teamList, "Choir") >= 0);
        int project = row(teamList, "Storage project");
        // the row's right side opens the team (a tap on the row checks it)
        teamList.getAdapter().getView(project, null, teamList).findViewById(R.id.contact_selector_right_layout).performClick();
        ActivityController<SelectorTeamUserListAcitivity> membersController =
            Robolectric.buildActivity(SelectorTeamUserListAcitivity.class, shadowOf(teams).getNextStartedActivity()).setup();
        SelectorTeamUserListAcitivity members = membersController.get();
        ListView memberList = members.getBinding().listView;
        waitFor(() -> row(memberList, "Bob") >= 0 && row(memberList, "Dave") >= 0 && row(memberList, "Erin") < 0);

        ((SelectorData) memberList.getAdapter().getItem(row(memberList, "Dave"))).click();
        View confirm = members.findViewById(R.id.contacts_bottom_confirm);
        waitFor(confirm::isEnabled);
        confirm.performClick();
        waitFor(members::isFinishing);
        home.pause().resume();
        waitFor(() -> shadowOf(picker).getResultCode() == Activity.RESULT_OK);
        JSONObject answer = new JSONObject(shadowOf(picker).getResultIntent().getStringExtra("result"));
        assertEquals(1, answer.getInt("selectedNum"));
        String people = SelectorCache.getInstance().getCache(answer.getJSONArray("data").getString(0));
        assertTrue(people, people.contains("\"dave\"") && !people.contains("\"bob\""));
        membersController.destroy();
        teamsController.destroy();
        home.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
