/*
 * Drives the message screen as the invited friend, while the owner's invitations, cancellations
 * and extra homes are made directly on the test server through call and invite before the screen
 * opens. Each test seeds messages first, then signs in as FRIEND and opens the screen from the
 * Mine tab. It then reads rows from the home-messages fragment's list and checks both what the
 * screen shows and what the server records afterwards. The helpers list and message tie the two
 * sides together: list finds the recycler in the fragment tagged messageChildHome, and message
 * reads the friend's server messages by index.
 */
package com.ixreza.treeow_home.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.ui.main.message.MessageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

/** Home and invitation messages, from the Mine tab, as the invited account. */
public class MessageTest extends HomeTest {

    @Test
    public void listsMarksReadAndAcceptsAnInvitation() {
        // The invitation is left pending, so its row still offers the yes and no buttons.
        invite(ACCOUNT, "", false);
        MessageActivity messages = messages();
        View row = row(list(messages), "Demo");
        assertEquals("My Home", text(row.findViewById(R.id.messageChildHomeItem2ContentTv)));
        // Only opening the list flips the first server message's isRead to 1, since no button has
        // been pressed yet.
        assertTrue(waitUntil(() -> message(0).get("isRead").getAsInt() == 1));
        click(row.findViewById(R.id.messageChildHomeItem2YesTv));
        // After accepting, the same list must show a row with the accepted text, and the friend
        // ends with its own home plus the owner's, so two homes; the owner's member at index 1 is
        // the friend.
        View accepted = row(list(messages), app.getString(R.string.text_familyTab39));
        assertEquals("My Home", text(accepted.findViewById(R.id.messageChildHomeItem1TitleTv)));
        assertEquals(2, server.homes(FRIEND).size());
        assertEquals(1, members(ACCOUNT, 0).get(1).getAsJsonObject().get("memberStatus").getAsInt());
    }

    @Test
    public void refusesAnInvitation() {
        invite(ACCOUNT, "", false);
        MessageActivity messages = messages();
        // After refusing, the friend is not added: the owner's first home keeps one member, the
        // friend keeps one home, and the owner receives a new first message whose msgType the last
        // assertion pins.
        click(row(list(messages), "Demo").findViewById(R.id.messageChildHomeItem2NoTv));
        row(list(messages), app.getString(R.string.text_familyTab40));
        assertEquals(2, message(0).get("msgStatus").getAsInt());
        assertEquals(1, server.homes(FRIEND).size());
        assertEquals(1, members(ACCOUNT, 0).size());
        assertEquals(3, server.messages(ACCOUNT).get(0).getAsJsonObject().get("msgType").getAsInt());
    }

    @Test
    public void showsTheNotificationsTab() {
        // Each invitation is cancelled at once, using the inviteId of message 0, the latest one;
        // ten rounds leave ten messages for the friend.
        for (int i = 0; i < 10; i++) {
            invite(ACCOUNT, "", false);
            call(ACCOUNT, "home/member/cancel", "{\"inviteId\":" + message(0).get("inviteId").getAsInt() + "}");
        }
        call(ACCOUNT, "home/add", "{\"name\":\"Cabin\",\"groupNames\":[\"Loft\"]}");
        // A pending invitation to a second home, Cabin, makes eleven messages, one more than the
        // ten the notifications tab shows first.
        call(ACCOUNT, "home/member/invite", "{\"homeId\":" + id(home(ACCOUNT, 1)) + ",\"memberAccount\":\"" + FRIEND + "\"}");
        MessageActivity messages = messages();
        row(list(messages), "Demo");
        View delete = messages.findViewById(R.id.messageDeleteIv);
        // The tab layout's first child holds the tab views, so child 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) messages.findViewById(R.id.messageTopTabLayout)).getChildAt(0);
        click(tabs.getChildAt(1));
        // The notifications fragment is found by its tag, and its list shares the recycler id used
        // by the home fragment.
        RecyclerView notes = messages.getSupportFragmentManager().findFragmentByTag("messageChildNotify").getView().findViewById(R.id.messageChildRecycler);
        assertTrue(waitUntil(() -> notes.getAdapter().getItemCount() == 10));
        row(notes, "Cabin");
        // Switching tabs keeps the delete icon visible and hides the home fragment rather than
        // removing it.
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertTrue(messages.getSupportFragmentManager().findFragmentByTag("messageChildHome").isHidden());
        ((SmartRefreshLayout) notes.getParent()).autoLoadMore();
        // The virtual clock moves one second so the delayed load-more completes, and the second
        // page adds the eleventh message.
        advance(Duration.ofSeconds(1));
        assertTrue(waitUntil(() -> notes.getAdapter().getItemCount() == 11));
    }

    @Test
    public void deletesMessages() {
        call(ACCOUNT, "home/add", "{\"name\":\"Cabin\",\"groupNames\":[\"Loft\"]}");
        invite(ACCOUNT, "", false);
        call(ACCOUNT, "home/member/invite", "{\"homeId\":" + id(home(ACCOUNT, 1)) + ",\"memberAccount\":\"" + FRIEND + "\"}");
        MessageActivity messages = messages();
        RecyclerView list = list(messages);
        row(list, "Cabin");
        // The first tap on the delete icon enters selection mode; after Cabin's box is checked,
        // the second tap opens a popup that must be confirmed.
        click(messages.findViewById(R.id.messageDeleteIv));
        click(row(list, "Cabin").findViewById(R.id.messageChildHomeItemCbLayout));
        click(messages.findViewById(R.id.messageDeleteIv));
        click(popup().findViewById(R.id.popHintYesTv));
        // One row and one server message remain, the My Home invitation, and its check box is
        // hidden again, so selection mode has ended.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(1, server.messages(FRIEND).size());
        assertEquals("My Home", message(0).get("groupName").getAsString());
        assertEquals(View.GONE, row(list, "My Home").findViewById(R.id.messageChildHomeItemCbLayout).getVisibility());
    }

    @Test
    public void moreMessagesLoadFromTheNumberAlreadyShown() {
        // Twelve cancelled invitations give ten rows on the first page; reaching exactly twelve
        // after one load-more shows the next page starts after the ten rows already shown.
        for (int i = 0; i < 12; i++) {
            invite(ACCOUNT, "", false);
            call(ACCOUNT, "home/member/cancel", "{\"inviteId\":" + message(0).get("inviteId").getAsInt() + "}");
        }
        MessageActivity messages = messages();
        RecyclerView list = list(messages);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 10));
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        advance(Duration.ofSeconds(1));
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 12));
    }

    /**
     * Must run after the messages are seeded, since it signs in as the friend and opens the
     * screen.
     */
    private MessageActivity messages() {
        signIn(FRIEND);
        return fromMine(R.id.mineMessageLayout, MessageActivity.class);
    }

    private RecyclerView list(MessageActivity messages) {
        return messages.getSupportFragmentManager().findFragmentByTag("messageChildHome").getView().findViewById(R.id.messageChildRecycler);
    }

    private JsonObject message(int index) {
        return server.messages(FRIEND).get(index).getAsJsonObject();
    }

    /** After the first message of a day was deleted, checking every other message of that day works and deletes them. */
    @Test
    public void checksTheRestOfADayAfterItsFirstMessageWasDeleted() {
        // Three homes and three invitations on the same day, so the row at position 0 is both the
        // first message and the day's heading.
        call(ACCOUNT, "home/add", "{\"name\":\"Cabin\",\"groupNames\":[\"Loft\"]}");
        call(ACCOUNT, "home/add", "{\"name\":\"Barn\",\"groupNames\":[\"Loft\"]}");
        invite(ACCOUNT, "", false);
        call(ACCOUNT, "home/member/invite", "{\"homeId\":" + id(home(ACCOUNT, 1)) + ",\"memberAccount\":\"" + FRIEND + "\"}");
        call(ACCOUNT, "home/member/invite", "{\"homeId\":" + id(home(ACCOUNT, 2)) + ",\"memberAccount\":\"" + FRIEND + "\"}");
        MessageActivity messages = messages();
        RecyclerView list = list(messages);
        row(list, "Barn");
        View delete = messages.findViewById(R.id.messageDeleteIv);
        // Checking only position 0 deletes one of the three messages, leaving two rows and two on
        // the server.
        click(delete);
        click(at(list, 0).findViewById(R.id.messageChildHomeItemCbLayout)); // the day's header
        click(delete);
        click(popup().findViewById(R.id.popHintYesTv));
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2 && server.messages(FRIEND).size() == 2));

        // Position 0 has now taken over the heading; checking it and position 1 must delete both
        // remaining messages.
        click(delete);
        click(at(list, 0).findViewById(R.id.messageChildHomeItemCbLayout));
        click(at(list, 1).findViewById(R.id.messageChildHomeItemCbLayout));
        click(delete);
        click(popup().findViewById(R.id.popHintYesTv));
        assertTrue(waitUntil(() -> server.messages(FRIEND).size() == 0));
    }

    /** The row at a position, scrolled to and laid out. */
    private static View at(RecyclerView list, int position) {
        // A layout pass is forced so the holder for the position exists at once; without it
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
