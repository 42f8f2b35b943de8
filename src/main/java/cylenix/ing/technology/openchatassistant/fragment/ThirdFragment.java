/*
 * Third welcome page; text handling is inherited from FirstFragment.
 */
package cylenix.ing.technology.openchatassistant.fragment;

public class ThirdFragment extends FirstFragment {
    public static ThirdFragment newInstance(String text) {
        return withText(new ThirdFragment(), text);
    }
}
