/*
 * Robolectric tests drive WelcomeActivity through its buttons and back key, checking the three
 * pages, their tabs and the hand-over to LoginActivity. click runs queued main-looper work after
 * each tap. assertHandedOver checks that LoginActivity was started and the welcome screen is
 * finishing.
 */
package cylenix.ing.technology.openchatassistant.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cylenix.ing.technology.openchatassistant.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * JUnit makes a new test instance per test, so every test starts from its own activity on page
     * 0.
     */
    private final WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

    private void click(TextView button) {
        button.performClick();
        // Without idling, page changes and activity starts caused by the click would not be
        // visible yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertHandedOver(WelcomeActivity welcome) {
        Intent login = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Launching from the recorded intent checks that it really starts LoginActivity.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void firstLaunchShowsThePagesAndTheirTabs() {
        assertEquals("Skip", activity.btnSKIP.getText());
        assertEquals("Next", activity.btnNEXT.getText());
        Class<?>[] pages = {FirstFragment.class, SecondFragment.class, ThirdFragment.class};
        for (int i = 0; i < 3; i++) {
            if (i > 0) click(activity.btnNEXT);
            // Each page is found by the tag "f" plus its position.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertEquals(pages[i], page.getClass());
            assertEquals("fragment " + (i + 1), ((TextView) page.getView()).getText());
            assertEquals(i, activity.tabLayout.getSelectedTabPosition());
        }
    }

    @Test
    public void nextOnTheLastPageHandsOver() {
        click(activity.btnNEXT);
        click(activity.btnNEXT);
        // This tap lands on the last page, so the pager stays at index 2 and the activity hands
        // over.
        click(activity.btnNEXT);
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertHandedOver(activity);
    }

    @Test
    public void skipHandsOver() {
        click(activity.btnSKIP);
        assertHandedOver(activity);
    }

    @Test
    public void laterLaunchGoesStraightToLogin() {
        click(activity.btnSKIP);
        // A second launch after skipping hands over at once, so the skip outlasts the first
        // instance.
        assertHandedOver(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        assertSame(activity, activity.viewPager.getContext());
    }

    @Test
    public void backStepsBackAndLeavesFromTheFirstPage() {
        click(activity.btnNEXT);
        // Back from page 1 only steps to page 0; back again on page 0 finishes.
        activity.onBackPressed();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
