/*
 * Screen that lists the recorded analytics problems, with a menu to toggle debug checking and to
 * clear the list. onCreate copies the collector's values into items once, so problems recorded
 * while the screen is open do not appear until the activity is created again. Clearing empties
 * both the collector and the list shown here.
 */
package com.zhihu.android.data.analytics.report.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.android.data.analytics.ResourceIds;
import com.zhihu.android.data.analytics.report.ReportCollector;

import java.util.ArrayList;

public class ReportShowActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

   /**
    * The same list object is handed to ReportAdapter, so clearing it here empties the adapter's
    * data too.
    */
   public ArrayList<String> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.activity_report_show);
        Toolbar toolbar = findViewById(ResourceIds.ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        recyclerView = findViewById(ResourceIds.ViewIds.recycler_view);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, ResourceIds.DrawableIds.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Copies a snapshot of the collector's values into items.
        for (String item : ReportCollector.getInstance().getValues()) {
            items.add(item);
        }
        adapter = new ReportAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(ResourceIds.IntegerIds.report_menu, menu);


        final MenuItem checkableItem = menu.findItem(ResourceIds.ViewIds.check);
        // The check item's action view must be a CheckBox, or this cast throws.
        final CheckBox debugCheckBox = (CheckBox) checkableItem.getActionView();
        debugCheckBox.setText("检查");
        // Starts the box in the current debugging state.
        if (Analytics.isDebugging()) {
            debugCheckBox.setChecked(true);
        } else {
            debugCheckBox.setChecked(false);
        }

        debugCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                // A CheckBox has already toggled itself before onClick runs, so isChecked is the
                // new state. The debugging flag follows it.
                if (!checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    Analytics.setDebugging(false);

                } else {
                    checkBox.setChecked(true);
                    Analytics.setDebugging(true);
                }
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if(id == ResourceIds.ViewIds.clear){
            ReportCollector.getInstance().clear();
            items.clear();
            // Setting the same adapter again makes RecyclerView drop its rows and rebind from the
            // now-empty shared list.
            recyclerView.setAdapter(adapter);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
