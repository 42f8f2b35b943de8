/*
 * Welcome pages each show one string: newInstance stores it in the arguments under "text" through
 * withText, and onCreateView reads it back into the inflated page. SecondFragment and
 * ThirdFragment reuse both steps and differ only in class.
 */
package cylenix.ing.technology.openchatassistant.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cylenix.ing.technology.openchatassistant.R;

public class FirstFragment extends Fragment {
    public static FirstFragment newInstance(String text) {
        return withText(new FirstFragment(), text);
    }

    // SecondFragment and ThirdFragment hand their text here too
    static <T extends Fragment> T withText(T page, String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs fragment_page's root to be a TextView, and false leaves attaching the
        // view to the fragment manager.
        TextView textView = (TextView) inflater.inflate(R.layout.fragment_page, container, false);
        textView.setText(getArguments().getString("text"));
        return textView;
    }
}
