/*
 * Tests the Mine tab's home management: creating, renaming and deleting homes, adding, renaming
 * and deleting rooms, moving devices into a room, and inviting, naming, removing and quitting
 * members. Each test opens its screen through the Mine tab, acts on it with taps and popups, then
 * compares list counts on screen with what the server holds for homes, rooms, members, messages
 * and requests. edit() waits until the home list has one row per server home before tapping one by
 * index, and removeFriend() depends on the remove tile being the member list's last item.
 */
package com.ixreza.treeow_home.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.ui.main.family.FamilyActivity;
import com.ixreza.treeow_home.ui.main.family.FamilyCreateActivity;
import com.ixreza.treeow_home.ui.main.family.FamilyCreateGroupActivity;
import com.ixreza.treeow_home.ui.main.family.FamilyEditActivity;
import com.ixreza.treeow_home.ui.main.family.FamilyEditNameActivity;
import com.ixreza.treeow_home.ui.main.family.FamilyRemoveMemberActivity;
import com.ixreza.treeow_home.ui.main.family.MyFamilyActivity;
import com.ixreza.treeow_home.ui.main.share.ShareSelectDeviceActivity;
import com.ixreza.treeow_home.ui.main.share.ShareSelectUserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Homes, rooms and members, from the Mine tab's home management. */
public class FamilyTest extends HomeTest {

    @Test
    public void listsHomesAndAddsARoom() {
        FamilyActivity family = family(ACCOUNT);
        // In the room strip, index 1 is the add tile after the home's one room; adding "Kitchen"
        // takes the adapter from 2 items to 3, two rooms plus the tile.
        click(rooms(family, "My Home").getChildAt(1).findViewById(R.id.familyItemTabLayout));
        type(popup().findViewById(R.id.popEditHintEdit), "Kitchen");
        click(popup().findViewById(R.id.popEditHintYesTv));
        assertTrue(waitUntil(() -> rooms(family, "My Home").getAdapter().getItemCount() == 3));
        // names() renders the server's room names for that home as JSON array text, in the
        // server's order.
        assertEquals("[\"Living room\",\"Kitchen\"]", names(ACCOUNT, 0));
    }

    @Test
    public void createsAHomeWithRooms() {
        FamilyActivity family = family(ACCOUNT);
        click(family.findViewById(R.id.familyCreateFamilyTv));
        FamilyCreateActivity create = follow(FamilyCreateActivity.class);
        type(create.findViewById(R.id.shareSelectEditUserEdit), "Cabin");
        click(create.findViewById(R.id.familyCreateTv));
        FamilyCreateGroupActivity groups = follow(FamilyCreateGroupActivity.class);
        for (String room : new String[]{"Loft", "Porch"}) {
            // Looked up again on every round, since adding a room changes the list's rows.
            RecyclerView list = groups.findViewById(R.id.familyCreateRecycler);
            // The add row is found by its label text_familyTab4.
            click(row(list, app.getString(R.string.text_familyTab4)).findViewById(R.id.layout));
            type(popup().findViewById(R.id.popEditHintEdit), room);
            click(popup().findViewById(R.id.popEditHintYesTv));
        }
        click(groups.findViewById(R.id.familyCreateGroupNextTv));
        click(popup().findViewById(R.id.popHintYesTv));
        // Both creation screens close once the home is saved.
        assertTrue(waitUntil(() -> groups.isFinishing() && create.isFinishing()));
        // The new home is the account's second home, index 1, after the one it already had.
        assertEquals("Cabin", home(ACCOUNT, 1).get("name").getAsString());
        assertEquals("[\"Loft\",\"Porch\"]", names(ACCOUNT, 1));
        row(family.findViewById(R.id.familyRecycler), "Cabin");
    }

    @Test
    public void renamesAHomeAndEditsItsRooms() {
        FamilyEditActivity edit = edit(ACCOUNT, 0);
        click(edit.findViewById(R.id.familyEditNameLayout));
        FamilyEditNameActivity name = follow(FamilyEditNameActivity.class);
        type(name.findViewById(R.id.familyEditNameEdit), "Our Home");
        click(name.findViewById(R.id.familyEditNameTv));
        // The edit screen's name field reflects the rename once the server has answered.
        assertTrue(waitUntil(() -> text(edit.findViewById(R.id.familyEditNameTv)).equals("Our Home")));
        assertEquals("Our Home", home(ACCOUNT, 0).get("name").getAsString());

        click(edit.findViewById(R.id.familyEditAddGroupTv));
        type(popup().findViewById(R.id.popEditHintEdit), "Study");
        click(popup().findViewById(R.id.popEditHintYesTv));
        RecyclerView rooms = edit.findViewById(R.id.familyEditGroupRecycler);
        // Tapping a room row's content area opens the rename popup; its delete area is a separate
        // view.
        click(row(rooms, "Study").findViewById(R.id.contentLayout));
        type(popup().findViewById(R.id.popEditHintEdit), "Office");
        click(popup().findViewById(R.id.popEditHintYesTv));
        // The rename keeps the room's position: it replaces "Study" in place after "Living room".
        assertTrue(waitUntil(() -> names(ACCOUNT, 0).equals("[\"Living room\",\"Office\"]")));
        click(row(rooms, "Office").findViewById(R.id.deleteLayout));
        click(popup().findViewById(R.id.popHintYesTv));
        assertTrue(waitUntil(() -> rooms.getAdapter().getItemCount() == 1));
        assertEquals("[\"Living room\"]", names(ACCOUNT, 0));
    }

    @Test
    public void deletesAHomeAndAMemberQuitsOne() {
        // Added through the server so the account has a second home to delete without touching its
        // first.
        call(ACCOUNT, "home/add", "{\"name\":\"Cabin\",\"groupNames\":[\"Loft\"]}");
        FamilyEditActivity cabin = edit(ACCOUNT, 1);
        click(cabin.findViewById(R.id.familyEditDeleteFamilyTv));
        click(popup().findViewById(R.id.popHintYesTv));
        assertTrue(waitUntil(cabin::isFinishing));
        assertEquals(1, server.homes(ACCOUNT).size());

        invite(ACCOUNT, "", true);
        // For the friend, index 1 is the owner's home, after the friend's own home at 0.
        FamilyEditActivity joined = edit(FRIEND, 1);
        // For a member, the delete button reads text_quitFamily instead.
        assertEquals(app.getString(R.string.text_quitFamily), text(joined.findViewById(R.id.familyEditDeleteFamilyTv)));
        assertTrue(waitUntil(() -> joined.<RecyclerView>findViewById(R.id.familyEditUserRecycler).getAdapter().getItemCount() == 2));
        click(joined.findViewById(R.id.familyEditDeleteFamilyTv));
        click(popup().findViewById(R.id.popHintYesTv));
        assertTrue(waitUntil(joined::isFinishing));
        // Quitting leaves the friend with only their own home and the owner's home with only its
        // owner.
        assertEquals(1, server.homes(FRIEND).size());
        assertEquals(1, members(ACCOUNT, 0).size());
    }

    @Test
    public void movesDevicesIntoARoom() {
        call(ACCOUNT, "home/add", "{\"name\":\"Cabin\",\"groupNames\":[\"Loft\"]}");
        FamilyEditActivity edit = edit(ACCOUNT, 1);
        row(edit.findViewById(R.id.familyEditGroupRecycler), "Loft");
        click(edit.findViewById(R.id.familyEditInDeviceTv));
        ShareSelectDeviceActivity select = follow(ShareSelectDeviceActivity.class);
        RecyclerView devices = select.findViewById(R.id.shareSelectDeviceRecycler);
        click(row(devices, "F4").findViewById(R.id.layout));
        click(row(devices, "G1").findViewById(R.id.layout));
        click(select.findViewById(R.id.shareSelectDeviceConfirmTv));
        // The Loft's id is read from the server, where it is the second home's first room.
        int loft = id(rooms(ACCOUNT, 1).get(0));
        assertTrue(waitUntil(() -> select.isFinishing()));
        assertEquals(loft, server.device("C91C918D:F4A001").get("groupId").getAsInt());
        assertEquals(loft, server.device("CF2BC761:G1A001").get("groupId").getAsInt());
        // G2 was not selected, so it stays in the first home's first room.
        assertEquals(id(rooms(ACCOUNT, 0).get(0)), server.device("CB6A681A:G2A001").get("groupId").getAsInt());
    }

    @Test
    public void namesMembersAndRemovesOne() {
        invite(ACCOUNT, "", true);
        MyFamilyActivity members = members();
        RecyclerView list = members.findViewById(R.id.myFamilyRecycler);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 4));
        assertEquals("Demo", text(members.findViewById(R.id.myFamilyNicknameTv)));
        click(members.findViewById(R.id.myFamilyNameLayout));
        assertEquals("Demo", text(popup().findViewById(R.id.popEditHintEdit)));
        type(popup().findViewById(R.id.popEditHintEdit), "Dad");
        click(popup().findViewById(R.id.popEditHintYesTv));
        assertTrue(waitUntil(() -> text(members.findViewById(R.id.myFamilyNicknameTv)).equals("Dad")));
        assertEquals("Dad", members(ACCOUNT, 0).get(0).getAsJsonObject().get("memberName").getAsString());

        // Removing the friend gives one fewer list item, 4 down to 3, and leaves both the owner's
        // home and the friend's home list at one.
        removeFriend(list);
        assertTrue(waitUntil(() -> members(ACCOUNT, 0).size() == 1));
        assertEquals(1, server.homes(FRIEND).size());
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 3));
    }

    @Test
    public void cancelsAnInvitation() {
        invite(ACCOUNT, "", false);
        MyFamilyActivity members = members();
        RecyclerView list = members.findViewById(R.id.myFamilyRecycler);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 4));
        removeFriend(list);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 3));
        assertEquals(1, members(ACCOUNT, 0).size());
        // Cancelling changes the friend's invite message to status 3 on the server and is sent as
        // its own cancel request.
        assertEquals(3, server.messages(FRIEND).get(0).getAsJsonObject().get("msgStatus").getAsInt());
        assertTrue(server.requests().contains("POST /api/resource/home/member/cancel"));
    }

    @Test
    public void invitesAMember() {
        FamilyEditActivity edit = edit(ACCOUNT, 0);
        RecyclerView strip = edit.findViewById(R.id.familyEditUserRecycler);
        // Two items in the strip; the one at index 1 opens the invite screen.
        assertTrue(waitUntil(() -> strip.getAdapter().getItemCount() == 2));
        click(strip.getChildAt(1).findViewById(R.id.layout));
        ShareSelectUserActivity invite = follow(ShareSelectUserActivity.class);
        type(invite.findViewById(R.id.shareSelectUserAccountEdit), FRIEND);
        click(invite.findViewById(R.id.shareSelectUserShareTopTv));
        click(popup().findViewById(R.id.popHintYesTv));
        assertTrue(waitUntil(() -> members(ACCOUNT, 0).size() == 2));
        // The invitee is added at index 1 with memberStatus 2, and the invite message names the
        // home.
        assertEquals(2, members(ACCOUNT, 0).get(1).getAsJsonObject().get("memberStatus").getAsInt());
        assertEquals("My Home", server.messages(FRIEND).get(0).getAsJsonObject().get("groupName").getAsString());
        assertTrue(waitUntil(() -> text(edit.findViewById(R.id.familyEditMemberCountTv)).contains("2")));
    }

    @Test
    public void emptyHomeNameIsRefused() {
        FamilyActivity family = family(ACCOUNT);
        click(family.findViewById(R.id.familyCreateFamilyTv));
        FamilyCreateActivity create = follow(FamilyCreateActivity.class);
        type(create.findViewById(R.id.shareSelectEditUserEdit), "  ");
        click(create.findViewById(R.id.familyCreateTv));
        assertEquals(app.getString(R.string.text_familyTab2), lastToast());
        // getNextStartedActivity also removes the intent it returns; null here means the blank
        // name started no screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        click(row(family.findViewById(R.id.familyRecycler), "My Home").findViewById(R.id.familyItemTopLayout));
        click(follow(FamilyEditActivity.class).findViewById(R.id.familyEditNameLayout));
        FamilyEditNameActivity name = follow(FamilyEditNameActivity.class);
        type(name.findViewById(R.id.familyEditNameEdit), "");
        // Clears the first refusal's toast, so lastToast reflects only the second attempt.
        ShadowToast.reset();
        click(name.findViewById(R.id.familyEditNameTv));
        assertEquals(app.getString(R.string.text_familyTab2), lastToast());
        // The blank rename never reaches the home/modify endpoint.
        assertFalse(server.requests().contains("POST /api/resource/home/modify"));
    }

    @Test
    public void roomsStopAtFifteenAndTheLastOneStays() {
        int homeId = id(home(ACCOUNT, 0));
        // Adds R2 to R14, thirteen rooms, so with the existing one the home has 14 rooms and the
        // strip 15 items counting the add tile.
        for (int i = 2; i <= 14; i++) call(ACCOUNT, "home/group/add", "{\"homeId\":" + homeId + ",\"name\":\"R" + i + "\"}");
        FamilyActivity family = family(ACCOUNT);
        assertEquals(15, rooms(family, "My Home").getAdapter().getItemCount());
        // Index 14 is the add tile; adding R15 makes 15 rooms, the tile's add icon goes GONE, and
        // the item count stays 15.
        click(rooms(family, "My Home").getChildAt(14).findViewById(R.id.familyItemTabLayout));
        type(popup().findViewById(R.id.popEditHintEdit), "R15");
        click(popup().findViewById(R.id.popEditHintYesTv));
        assertTrue(waitUntil(() -> rooms(family, "My Home").getChildAt(14).findViewById(R.id.familyItemTabAddIv).getVisibility() == View.GONE));
        assertEquals(15, rooms(family, "My Home").getAdapter().getItemCount());
        assertEquals(15, rooms(ACCOUNT, 0).size());

        call(ACCOUNT, "home/add", "{\"name\":\"Cabin\",\"groupNames\":[\"Loft\"]}");
        FamilyEditActivity cabin = edit(ACCOUNT, 1);
        // The Cabin's only room; deleting it is refused with a toast and the server still holds
        // one room.
        click(row(cabin.findViewById(R.id.familyEditGroupRecycler), "Loft").findViewById(R.id.deleteLayout));
        assertEquals(app.getString(R.string.text_familyTab58), lastToast());
        assertEquals(1, rooms(ACCOUNT, 1).size());
    }

    /**
     * Signs in first, so every helper below that goes through it also switches account.
     */
    private FamilyActivity family(String account) {
        signIn(account);
        return fromMine(R.id.mineFamilyManagerLayout, FamilyActivity.class);
    }

    private RecyclerView rooms(FamilyActivity family, String home) {
        return row(family.findViewById(R.id.familyRecycler), home).findViewById(R.id.familyItemRecycler);
    }

    /** The edit screen of the account's home at that place in the list. */
    private FamilyEditActivity edit(String account, int index) {
        FamilyActivity family = family(account);
        RecyclerView homes = family.findViewById(R.id.familyRecycler);
        // Tapping by index is only meaningful once the list shows one row per home on the server.
        assertTrue(waitUntil(() -> homes.getChildCount() == server.homes(account).size()));
        click(homes.getChildAt(index).findViewById(R.id.familyItemTopLayout));
        return follow(FamilyEditActivity.class);
    }

    private MyFamilyActivity members() {
        FamilyEditActivity edit = edit(ACCOUNT, 0);
        click(edit.findViewById(R.id.familyEditMemberLayout));
        return follow(MyFamilyActivity.class);
    }

    /** The remove tile, the friend's row, then the confirmation. */
    private void removeFriend(RecyclerView list) {
        // The last adapter position is the remove tile; findViewHolderForAdapterPosition returns
        // null if that item has not been laid out.
        click(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView);
        FamilyRemoveMemberActivity remove = follow(FamilyRemoveMemberActivity.class);
        RecyclerView candidates = remove.findViewById(R.id.familyRemoveMemberRecycler);
        // Exactly one candidate row, the friend's, since the owner is not offered for removal.
        assertTrue(waitUntil(() -> candidates.getChildCount() == 1));
        click(candidates.getChildAt(0));
        click(remove.findViewById(R.id.familyRemoveMemberTv));
        click(popup().findViewById(R.id.popHintYesTv));
    }

    /**
     * Returns the names as JSON text so tests can compare the order and contents in one string.
     */
    private String names(String account, int index) {
        JsonArray names = new JsonArray();
        rooms(account, index).forEach(r -> names.add(r.getAsJsonObject().get("name")));
        return names.toString();
    }
}
