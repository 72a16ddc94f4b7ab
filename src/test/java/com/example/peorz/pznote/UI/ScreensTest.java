/*
 * Drives the note screens under Robolectric and checks both what they show and the rows left in
 * the Note table. The helpers open the same Peorzbase database the screens use, so a row a screen
 * writes can be read back here, and a row inserted here can be handed to Select by its id. Each
 * test expects the table to start empty. typed builds a new-note screen with its fields filled in,
 * insert adds a row directly, and select opens Select for one id with fixed display values.
 */
package com.example.peorz.pznote.UI;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import com.example.peorz.pznote.DATA.DatabaseHelpr;
import com.example.peorz.pznote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Each call opens a fresh helper on the same database name, so the returned handle sees rows
     * written by any screen.
     */
    private SQLiteDatabase db() {
        return new DatabaseHelpr(RuntimeEnvironment.getApplication(), "Peorzbase").getWritableDatabase();
    }

    private Cursor notes() {
        // Columns come back in the order title, message, time, which the assertions read as
        // indexes 0, 1 and 2.
        return db().rawQuery("select title, message, time from Note", null);
    }

    private NewCreateNote typed(Intent intent, String title, String message) {
        // setup() runs the screen through create, start and resume; a null intent is used when no
        // caller extras matter.
        NewCreateNote screen = Robolectric.buildActivity(NewCreateNote.class, intent).setup().get();
        screen.Note_title_et.setText(title);
        screen.Note_message_et.setText(message);
        return screen;
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, cast to int so it can be passed as the
     * Select screen's int id extra.
     */
    private int insert(String title) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("message", title + "内容");
        values.put("time", "12:00");
        return (int) db().insert("Note", null, values);
    }

    private Select select(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Select.class)
                .putExtra("title", "标题").putExtra("message", "内容").putExtra("time", "12:00").putExtra("id", id);
        return Robolectric.buildActivity(Select.class, intent).setup().get();
    }

    @Test
    public void launcherListsSavedNoteAndOpensItInSelect() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // A menu click only records the started intent, and getNextStartedActivity then takes it
        // off the queue, so each click is checked before the next one.
        shadowOf(main).clickMenuItem(R.id.feedback);
        assertEquals(Feedback.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.new_note);
        // The intent that the menu started is reused to build the new-note screen, which saves the
        // row when its button is clicked.
        typed(shadowOf(main).getNextStartedActivity(), "标题", "内容").new_create_button.performClick();
        // Pausing and resuming reruns MainActivity.onResume, which queries the table again;
        // without this the list would still hold the cursor from before the save.
        controller.pause().resume();

        ListView list = main.findViewById(R.id.note_list);
        assertEquals(1, list.getAdapter().getCount());
        TextView row = list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1);
        assertEquals("标题", row.getText().toString());
        shadowOf(list).performItemClick(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Select.class.getName(), intent.getComponent().getClassName());
        assertEquals("标题", intent.getStringExtra("title"));
        assertEquals("内容", intent.getStringExtra("message"));
        assertNotNull(intent.getStringExtra("time"));
        // The saved note is the first row in an empty table, so its id is 1.
        assertEquals(1, intent.getIntExtra("id", 0));
    }

    @Test
    public void saveWritesNoteWithEmptyTitleAndCloses() {
        NewCreateNote screen = typed(null, "", "内容");
        screen.new_create_button.performClick();
        Cursor note = notes();
        assertTrue(note.moveToFirst());
        assertEquals("", note.getString(0));
        assertEquals("内容", note.getString(1));
        assertFalse(note.getString(2).isEmpty());
        assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyMessageSavesNothingAndStays() {
        NewCreateNote screen = typed(null, "标题", "");
        screen.new_create_button.performClick();
        assertEquals(0, notes().getCount());
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void menuDeleteClosesWithoutSaving() {
        NewCreateNote screen = typed(null, "标题", "内容");
        shadowOf(screen).clickMenuItem(R.id.delete);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(0, notes().getCount());
    }

    @Test
    public void menuClearEmptiesOnlyMessage() {
        NewCreateNote screen = typed(null, "标题", "内容");
        shadowOf(screen).clickMenuItem(R.id.clear);
        assertEquals("", screen.Note_message_et.getText().toString());
        assertEquals("标题", screen.Note_title_et.getText().toString());
    }

    @Test
    public void selectShowsPassedNote() {
        Select screen = select(1);
        assertEquals("标题", ((TextView) screen.findViewById(R.id.title_show)).getText().toString());
        assertEquals("内容", ((TextView) screen.findViewById(R.id.message_show)).getText().toString());
        assertEquals("12:00", ((TextView) screen.findViewById(R.id.time_show)).getText().toString());
    }

    @Test
    public void selectDeleteRemovesOnlyThatRow() {
        insert("一");
        // Two rows exist and only the second id is passed, so a single surviving row named 一 shows
        // that the delete used the id rather than clearing the table.
        Select screen = select(insert("二"));
        screen.findViewById(R.id.delete_show_button).performClick();
        Cursor left = notes();
        assertEquals(1, left.getCount());
        assertTrue(left.moveToFirst());
        assertEquals("一", left.getString(0));
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void selectBackKeepsRow() {
        Select screen = select(insert("一"));
        screen.findViewById(R.id.back_show_button).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, notes().getCount());
    }

    @Test
    public void feedbackHasActionBar() {
        assertNotNull(Robolectric.buildActivity(Feedback.class).setup().get().getSupportActionBar());
    }
}
