/*
 * Shows a one-column topic menu and sends a tapped topic either to a web-view page or to the
 * tech_detail sub-list. The "Activity" extra picks the menu: 1 gives the general first-aid list,
 * and any other value gives the condition categories. Each menu is three parallel arrays of types,
 * codes and titles, handed to TopicAdapter. A row of type 0 opens tech_Webview_Activity with its
 * code. Any other type opens tech_detail, with the code as the key that picks its sub-list. On
 * each path AdHelper may show an interstitial on a random half of clicks.
 */
package com.pririren.medicalemergency.firstaid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

public class trch extends AppCompatActivity {
    RecyclerView recyclerView;
    TopicAdapter adapter;
    int activityType;
    AdHelper adHelper;

    /**
     * Title, code and type are read at the same index. "Opening" and "Recovery" are keys that
     * tech_detail accepts, and the other codes go straight to the web view.
     */
    String[] firstAidTitles = {"Assessing the Situation", "Treating shock", "Hygiene", "Using an AED","Opening airways","Recovery Position"};
    String[] firstAidCodes = {"ASSESSING_THE_SITUATION-1", "TREATING_SHOCK-1", "HYGIENE-1", "USING_AN_AED-1","Opening","Recovery"};
    // 0 opens the page directly, anything else opens a sub-list
    int firstAidTypes[] = {0,0,0,0,2,2};

    String[] categoryTitles = {"Allergic reaction", "Cold", "Diabetes", "Faint", "Heat","Other"};
    /**
     * Every category is nonzero, so each one opens tech_detail. The values 2 and 3 equal the sizes
     * of the matching sub-lists there, but the click handler only compares against 0.
     */
    int categoryTypes[] = {2,3,3,2,3,2};
    /**
     * These keys must equal tech_detail's keys exactly, or that screen shows an empty list.
     */
    String[] categoryKeys = {"Allergic","Cold", "Diabetes", "Faint", "Heat","Other"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_trch);
        // If the extras lack an "Activity" entry, getInt returns 0 and the category menu is shown.
        activityType = getIntent().getExtras().getInt("Activity");

        adHelper = new AdHelper(this);
        adHelper.loadInterstitial(this);
        // This must follow setContentView, because the banner's view is looked up in that layout.
        adHelper.loadBannerAd(findViewById(R.id.adView));

        if (activityType == 1) {
            recyclerView = findViewById(R.id.recyclerview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            // The constructor takes types, then codes, then titles, so argument order matters.
            adapter = new TopicAdapter(getApplicationContext(),firstAidTypes, firstAidCodes, firstAidTitles);
        } else {
            recyclerView = findViewById(R.id.recyclerview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            adapter = new TopicAdapter(getApplicationContext(),categoryTypes, categoryKeys, categoryTitles);
        }
        recyclerView.setAdapter(adapter);
    }

    public class TopicAdapter extends RecyclerView.Adapter {
        private Context context;
        int[] types;
        String[] titles;
        String[] codes;

        public TopicAdapter(Context context, int[] types, String[] codes, String[] titles) {
            this.context = context;
            this.types = types;
            this.titles = titles;
            this.codes = codes;
        }

        @Override
        public int getItemCount() {
            // types and codes must be at least as long as titles, or clicking a later row throws.
            return titles.length;
        }

        public TopicViewHolder inflateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.major_istview_detail, parent, false);
            return new TopicViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((TopicViewHolder) holder, position);
        }

        public void bindHolder(TopicViewHolder holder, int position) {
            holder.titleView.setText(titles[position]);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView titleView;
            RelativeLayout itemLayout;

            public TopicViewHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.major_text);
                itemLayout = view.findViewById(R.id.major_relative);

                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For example, tapping "Hygiene" at index 2 (type 0) opens the web view
                        // with "HYGIENE-1". Tapping "Opening airways" at index 4 (type 2) opens
                        // tech_detail with key "Opening", which lists two rows.
                        if(types[getAdapterPosition()]==0) {
                            Intent intent = new Intent(v.getContext(), tech_Webview_Activity.class);
                            intent.putExtra("Title", titles[getAdapterPosition()]);
                            intent.putExtra("URL", codes[getAdapterPosition()]);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            context.startActivity(intent);
                            Random rand = new Random();
                            int n = rand.nextInt(2);
                            if (n == 1) {
                                adHelper.showInterstitial(context);
                            }
                        }
                        else{
                            // tech_detail shows the title as its header and uses the code as its
                            // list key.
                            Intent intent = new Intent(v.getContext(), tech_detail.class);
                            intent.putExtra("Title", titles[getAdapterPosition()]);
                            intent.putExtra("URL", codes[getAdapterPosition()]);
                            // NEW_TASK is required because the adapter holds the application
                            // context, not an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            context.startActivity(intent);
                            Random rand = new Random();
                            int n = rand.nextInt(2);
                            if (n == 1) {
                                adHelper.showInterstitial(context);
                            }
                        }
                    }
                });
            }

            @Override
            public void onClick(View v) {

            }

        }
    }
}
