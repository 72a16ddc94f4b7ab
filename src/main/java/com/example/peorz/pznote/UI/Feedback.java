/*
 * Shows the feedback layout and turns on the home icon in the support action bar, with no other
 * behavior.
 */
package com.example.peorz.pznote.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.peorz.pznote.R;

public class Feedback extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
