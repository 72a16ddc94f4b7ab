/*
 * Shows one note's title, message and time, taken from the launching intent's extras rather than
 * reloaded from the database. The connection opened in onCreate stays open for the activity's life
 * so the delete button can remove the row, and onDestroy closes it through the helper.
 */
package com.example.peorz.pznote.UI;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.peorz.pznote.DATA.DatabaseHelpr;
import com.example.peorz.pznote.R;

public class Select extends AppCompatActivity {

    private TextView title_show;
    private TextView message_show;
    private TextView time_show;
    private Button delete_show_button;
    private Button back_show_button;
    private SQLiteDatabase db;
    private DatabaseHelpr helpr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select);

        //按钮绑定
        delete_show_button = findViewById(R.id.delete_show_button);
        back_show_button = findViewById(R.id.back_show_button);

        helpr = new DatabaseHelpr(this, "Peorzbase");
        db = helpr.getWritableDatabase();
        //获取上个页面数据
        title_show = findViewById(R.id.title_show);
        title_show.setText(getIntent().getStringExtra("title"));
        message_show = findViewById(R.id.message_show);
        message_show.setText(getIntent().getStringExtra("message"));
        time_show = findViewById(R.id.time_show);
        time_show.setText(getIntent().getStringExtra("time"));

        delete_show_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The where clause is built from the "id" extra. If that extra is missing, the
                // default 0 matches no row because autoincrement ids start at 1, yet the toast
                // still reports a deletion.
                db.delete("Note", "id=" + getIntent().getIntExtra("id",0), null);
                Toast.makeText(Select.this, "已删除", Toast.LENGTH_SHORT).show();
                Select.this.finish();
            }
        });

        back_show_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Select.this.finish();
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Closing the helper also closes the db obtained from it in onCreate.
        helpr.close();
        super.onDestroy();
    }

}
