/*
 * Second welcome page, showing its text exactly as FirstFragment does.
 */
package cylenix.ing.technology.openchatassistant.fragment;

public class SecondFragment extends FirstFragment {
    public static SecondFragment newInstance(String text) {
        return withText(new SecondFragment(), text);
    }
}
