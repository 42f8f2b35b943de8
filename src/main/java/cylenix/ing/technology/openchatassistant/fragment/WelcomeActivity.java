/*
 * Shows a three-page onboarding pager on first launch and then hands off to the login screen.
 * onCreate reads a private preference flag, and if it is set, opens login and finishes this
 * activity. Otherwise it binds a ViewPager2 to an adapter that builds one fragment per position
 * and mirrors the position in untitled tabs. Skip, or Next on the last page, calls
 * launchHomeScreen, which sets the flag so later launches bypass the pager.
 */
package cylenix.ing.technology.openchatassistant.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import cylenix.ing.technology.openchatassistant.LoginActivity;
import cylenix.ing.technology.openchatassistant.R;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * Shared by getItemCount and the Next handler's last-page check, so changing it needs matching
     * cases in createFragment.
     */
    private static final int NUM_PAGES = 3;
    public ViewPager2 viewPager;
    private FragmentStateAdapter pagerAdapter;

    public Button btnSKIP;
    public Button btnNEXT;
    public TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored true means onboarding was already finished or skipped.
        if (isNotFirst()) {
            launchHomeScreen();
            finish();
        }

        setContentView(R.layout.activity_welcome);

        this.btnSKIP = findViewById(R.id.button_skip);
        this.btnNEXT = findViewById(R.id.button_next);
        btnSKIP.setText("Skip");
        btnNEXT.setText("Next");

        viewPager = findViewById(R.id.mypager);
        pagerAdapter = new MyPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tab_layout);
        // tabs carry no titles, they only mirror the pager position
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                }
        ).attach();


        btnSKIP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchHomeScreen();
            }
        });

        // next button click event
        btnNEXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checking for last page
                // if last page home screen will be launched
                int current = viewPager.getCurrentItem() + 1;
                // Example: on the last page (index 2), current becomes 3, which is not below 3, so
                // login opens instead of paging.
                if (current < NUM_PAGES) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    launchHomeScreen();
                }
            }
        });
    }

    private void launchHomeScreen() {
        // Writing the flag before leaving makes isNotFirst return true on the next launch; finish
        // drops this activity so Back from login does not return to it.
        storeFirst(true);
        startActivity(new Intent(this,  LoginActivity.class));
        finish();
    }
    @Override
    public void onBackPressed() {
        // On page 0 the default Back behavior applies; otherwise Back moves one page left, for
        // example from 2 to 1.
        if(viewPager.getCurrentItem() == 0)
            super.onBackPressed();
        else
            viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
    }

    public class MyPagerAdapter extends FragmentStateAdapter {
        public MyPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int pos) {
            // Positions 0 to 2 each get their own fragment; the default branch is reached only for
            // a position outside that range.
            switch (pos) {
                case 0:
                    return FirstFragment.newInstance("fragment 1");

                case 1:
                    return SecondFragment.newInstance("fragment 2");

                case 2:
                    return ThirdFragment.newInstance("fragment 3");

                default:
                    return FirstFragment.newInstance("fragment 1, Default");

            }
        }

        @Override
        public int getItemCount() {
            return NUM_PAGES;
        }
    }

    private void storeFirst(Boolean isChecked) {
        // The file name and key must match the ones isNotFirst reads.
        SharedPreferences.Editor prefEditor = getSharedPreferences("Prima", MODE_PRIVATE).edit();
        prefEditor.putBoolean("first", isChecked);
        prefEditor.apply();
    }

    private Boolean isNotFirst() {
        SharedPreferences pref = getSharedPreferences("Prima", MODE_PRIVATE);
        // Falls back to false when nothing is stored, so a fresh install shows the pager.
        return pref.getBoolean("first", false);
    }
}
