/*
 * Screen for writing a new note. Both text fields are switched to wrapping multi-line input. The
 * button saves the note into the Note table of the "Peorzbase" database and closes the screen, but
 * only when the message is non-empty. The options menu either discards the draft by finishing
 * without saving or clears the message field.
 */
package com.example.peorz.pznote.UI;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.peorz.pznote.DATA.DatabaseHelpr;
import com.example.peorz.pznote.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewCreateNote extends AppCompatActivity {

    Button new_create_button;
    EditText Note_title_et;
    EditText Note_message_et;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_create_note_activity);

        new_create_button = findViewById(R.id.new_create_button);
        Note_title_et = findViewById(R.id.Note_title_et);
        Note_message_et = findViewById(R.id.Note_message_et);

        //设置多行文本
        Note_title_et.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);    //设置TextEdit为多行文本
        Note_title_et.setGravity(Gravity.TOP);      //设置输入的内容从最上面开始.
        Note_title_et.setSingleLine(false);         //去掉单行设置
        Note_title_et.setHorizontallyScrolling(false);  //设置文本由左自动折行

        Note_message_et.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        Note_message_et.setGravity(Gravity.TOP);
        Note_message_et.setSingleLine(false);
        Note_message_et.setHorizontallyScrolling(false);


        new_create_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the message is checked, so a note with an empty title is still saved; an
                // empty message shows a prompt and leaves the screen open.
                if(!Note_message_et.getText().toString().isEmpty()){
                    //数据库写入
                    ContentValues values = new ContentValues();
                    values.put("title", Note_title_et.getText().toString());
                    values.put("message", Note_message_et.getText().toString());
                    values.put("time",gettime());
                    // Each save opens and closes its own connection to the named file, which is
                    // the same file Select deletes from.
                    DatabaseHelpr dbHelpr = new DatabaseHelpr(NewCreateNote.this, "Peorzbase");
                    SQLiteDatabase db = dbHelpr.getWritableDatabase();
                    db.insert("Note", null, values);
                    db.close();
                    Toast.makeText(NewCreateNote.this,"新建成功",Toast.LENGTH_SHORT).show();
                    NewCreateNote.this.finish();
                }else{
                    Toast.makeText(NewCreateNote.this,"请输入内容!",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * SimpleDateFormat's no-argument constructor uses the default locale's short date and time
     * pattern, so the stored time text depends on the device locale.
     */
    public String gettime(){
        //获取时间
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date date=new Date();
        return sdf.format(date);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        new MenuInflater(this).inflate(R.menu.new_create_note_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Nothing has been written yet, so deleting a draft only means leaving without saving.
            case R.id.delete:
                delete_note();
                break;
            // Clears the message only; the title is kept.
            case R.id.clear:
                Note_message_et.setText("");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void delete_note(){
        Toast.makeText(this,"已删除",Toast.LENGTH_SHORT).show();
        finish();
    }
}
