/*
 * Shows a one-column list of sub-topics for a category chosen by the caller, and opens a web-view
 * screen for the row the user taps. onCreate reads the "Title" and "URL" extras from the launching
 * intent. It matches "URL" against eight fixed keys to pick a pair of parallel title and code
 * arrays, which it hands to DetailAdapter. Each row's click listener sends that row's title and
 * code on to tech_Webview_Activity. On a random half of clicks it also asks the AdHelper that
 * onCreate created and loaded to show an interstitial.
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

public class tech_detail extends AppCompatActivity {
    TextView titleView;
    String title = "";
    DetailAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Each titles array pairs with the codes array of the same prefix: the code at index i is sent
     * as the "URL" extra when the title at index i is tapped, so both arrays must keep the same
     * order.
     */
    String[] openingTitles = {"Opening Airways Adult/Child", "Opening Airways Infant"};
    String[] recoveryTitles = {"Recovery Position Adult/Child", "Recovery Position Infant"};
    String[] openingCodes = {"OPENING_AIRWAYS-ADULT_CHILD-1", "OPENING_AIRWAYS-INFANT-1"};
    String[] recoveryCodes = {"RECOVERY_POSITION-ADULT_CHILD-1", "RECOVERY_POSITION-INFANT-1"};
    String[] allergicTitles = {"Recognition", "Allergic Reaction"};
    String[] coldTitles = {"Hypothermia indoors", "Hypothermia outdoors", "Frostbite"};
    String[] diabetesTitles = {"Recognition", "Low blood sugar hypoglycemia", "High blood sugar hyperglycemia"};
    String[] faintTitles = {"Feeling faint", "Fainted"};
    String[] heatTitles = {"Heat Stroke", "Heat exhaustion", "Sunburn"};
    String[] otherTitles = {"Hyperventilation", "Bites & Stings"};
    String[] allergicCodes = {"ALLERGIC_REACTION-RECOGNITION-1", "ALLERGIC_REACTION-ALLERGIC_REACTION-1"};
    String[] coldCodes = {"COLD-HYPOTHERMIA_INDOORS-1", "COLD-HYPOTHERMIA_OUTDOORS-1", "COLD-FROSTBITE-1"};
    String[] diabetesCodes = {"DIABETES-RECOGNITION-1", "DIABETES-LOW_BLOOD_SUGAR_HYPOGLYCEMIA-1", "DIABETES-HIGH_BLOOD_SUGAR_HYPERGLYCEMIA-1"};
    String[] faintCodes = {"FAINT-FEELING_FAINT-1", "FAINT-FAINTED-1"};
    String[] heatCodes = {"HEAT-HEAT_STROKE-1", "HEAT-HEAT_EXHAUSTION-1", "HEAT-SUNBURN-1"};
    String[] otherCodes = {"OTHER-HYPERVENTILATION-1", "OTHER-BITES_AND_STINGS-1"};
    /**
     * Held by the activity so the view holders' click listeners can reach it after onCreate has
     * loaded the interstitial.
     */
    AdHelper adHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major_detail);

        // Keeps the screen awake while instructions are read, and the fullscreen flag hides the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The interstitial is loaded up front so a later row click has an ad ready to show.
        adHelper = new AdHelper(this);
        adHelper.loadInterstitial(this);
        adHelper.loadNativeAd();

        // The launching intent must carry extras, because both "Title" and "URL" are read from
        // them.
        title = getIntent().getExtras().getString("Title");
        titleView = findViewById(R.id.title);
        titleView.setText(title);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));

        // Here "URL" holds a category key such as "Opening" or "Cold", sent by trch, not a page
        // address; a missing entry makes key null and the equals calls below throw.
        String key = getIntent().getExtras().getString("URL");

        // Matching is exact and case-sensitive; for example "Cold" selects coldTitles and
        // coldCodes, giving three rows.
        if (key.equals("Opening")) {
            adapter = new DetailAdapter(getApplicationContext(), openingTitles, openingCodes);
        } else if (key.equals("Recovery")) {
            adapter = new DetailAdapter(getApplicationContext(), recoveryTitles, recoveryCodes);
        } else if (key.equals("Allergic")) {
            adapter = new DetailAdapter(getApplicationContext(), allergicTitles, allergicCodes);
        } else if (key.equals("Cold")) {
            adapter = new DetailAdapter(getApplicationContext(), coldTitles, coldCodes);
        } else if (key.equals("Diabetes")) {
            adapter = new DetailAdapter(getApplicationContext(), diabetesTitles, diabetesCodes);
        } else if (key.equals("Faint")) {
            adapter = new DetailAdapter(getApplicationContext(), faintTitles, faintCodes);
        }else if (key.equals("Heat")) {
            adapter = new DetailAdapter(getApplicationContext(), heatTitles, heatCodes);
        }else if (key.equals("Other")) {
            adapter = new DetailAdapter(getApplicationContext(), otherTitles, otherCodes);
        } else {
            // An unmatched key returns before setAdapter, so the list has no adapter and only the
            // title shows.
            return;
        }

        recyclerView.setAdapter(adapter);
    }

    /**
     * Titles and codes are read at the same position. Codes must be at least as long as titles, or a
     * click on a later row throws.
     */
    public class DetailAdapter extends RecyclerView.Adapter {
        private Context context;
        private String[] titles;
        private String[] codes;

        /**
         * The arrays are kept by reference, so the rows follow the activity's field arrays.
         */
        public DetailAdapter(Context context, String[] titles,String codes[]) {
            this.context =context;
            this.titles = titles;
            this.codes = codes;
        }

        @Override
        public int getItemCount() {
            // The row count comes from titles alone.
            return titles.length;
        }

        public DetailViewHolder inflateHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.major_istview_detail, parent, false);
            return new DetailViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns DetailViewHolder
            // instances.
            bindHolder((DetailViewHolder) holder, position);
        }
        public void bindHolder(DetailViewHolder holder, int position) {
            holder.titleView.setText(titles[position]);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent,viewType);
        }

        public class DetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView titleView;
            RelativeLayout itemLayout;

            public DetailViewHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.major_text);
                itemLayout = view.findViewById(R.id.major_relative);

                // The listener sits on the row's layout and reads titles, codes and context from
                // the enclosing adapter when clicked.
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), tech_Webview_Activity.class);

                        // getAdapterPosition is read at click time, so the title and code match
                        // the row's current position.
                        intent.putExtra("Title", titles[getAdapterPosition()]);
                        intent.putExtra("URL", codes[getAdapterPosition()]);
                        // NEW_TASK is needed because the context here is the application context,
                        // not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        context.startActivity(intent);

                        // Show an interstitial on roughly half of the clicks
                        Random rand = new Random();
                        // nextInt(2) yields 0 or 1, and the ad is requested after the web view has
                        // already been started.
                        int n = rand.nextInt(2);

                        if (n == 1) {
                            adHelper.showInterstitial(context);
                        }
                    }
                });
            }

            @Override
            public void onClick(View view) {

            }
        }
    }
}
