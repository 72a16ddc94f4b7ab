/*
 * Lists the notes stored in the Note table, showing each row's title and time, and sends a tapped
 * row's fields to the Select screen. The database is opened once in onCreate and closed in
 * onDestroy. The list cursor is replaced on every onResume, so notes added or deleted on other
 * screens show up on return. The options menu opens the new-note and feedback screens.
 */
package com.example.peorz.pznote.UI;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.example.peorz.pznote.DATA.DatabaseHelpr;
import com.example.peorz.pznote.R;

public class MainActivity extends AppCompatActivity {

    private ListView note_list;
    private SimpleCursorAdapter adapter;
    private SQLiteDatabase db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // One writable connection is held for the activity's whole life and is shared by every
        // onResume query.
        db = new DatabaseHelpr(this, "Peorzbase").getWritableDatabase();
        //列表显示标题和时间
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, null,
                new String[]{"title", "time"}, new int[]{android.R.id.text1, android.R.id.text2}, 0);
        note_list = findViewById(R.id.note_list);
        note_list.setAdapter(adapter);

        note_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //把数据传给查看页面
                Cursor note = (Cursor)adapter.getItem(position);
                Intent intent = new Intent(MainActivity.this, Select.class);
                intent.putExtra("title", note.getString(1));
                intent.putExtra("message", note.getString(2));
                intent.putExtra("time", note.getString(3));
                intent.putExtra("id", note.getInt(0));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次回到前台都重新读取
        adapter.changeCursor(db.rawQuery("select id as _id, title, message, time from Note", null));
    }

    @Override
    protected void onDestroy() {
        // Detaching the adapter closes the last cursor before the database it reads from is
        // closed.
        adapter.changeCursor(null);
        db.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        new MenuInflater(this).inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.new_note:
                startActivity(new Intent(this, NewCreateNote.class));
                break;
            case R.id.feedback:
                startActivity(new Intent(this, Feedback.class));
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
