/*
 * Displays the about layout and lets the user leave it with a long press: the outer layout and the
 * inner one each get a listener that finishes the activity, so a press anywhere in either area
 * closes the screen.
 */
package com.zenrinor.WeeklyPlan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class AboutScreen extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

        LinearLayout layout = (LinearLayout) findViewById(R.id.about_lay);
        layout.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                AboutScreen.this.finish();
                // Returning false reports the long click as not consumed.
                return false;
            } 
       }); 
        
       LinearLayout layoutIn = (LinearLayout) findViewById(R.id.about_lay_in);
       layoutIn.setOnLongClickListener(new View.OnLongClickListener() {
           public boolean onLongClick(View arg0) {
               AboutScreen.this.finish();
               return false;
           } 
       }); 
    }
}
