/*
 * Shows SelectorDialog with four place names over a minimal Material-themed host and drives its
 * search box and list. Typing narrows the list to the names containing the text, ignoring case and
 * a trailing space. A tap on a filtered row passes that item to the selection listener and
 * dismisses the dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.arbaeenapp.apps.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SelectorDialogTest {

    /**
     * The Material theme is set before super.onCreate, because a theme must be in place before
     * views inflate, and Material widgets need a MaterialComponents theme.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Reads the adapter's current items in order, after any filtering.
     */
    private static ArrayList<String> shown(ListView list) {
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            items.add((String) list.getAdapter().getItem(i));
        return items;
    }

    @Test
    public void theSearchKeepsTheItemsHoldingTheTextAndAPickReachesTheListener() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SelectorDialog<String> dialog = SelectorDialog.newInstance(new ArrayList<>(Arrays.asList("Karbala", "Najaf", "Mashhad", "Kazimain")));
        ArrayList<String> picked = new ArrayList<>();
        dialog.setSelectionListener(picked::add);
        dialog.show(host.getSupportFragmentManager(), "SELECTOR");
        // Idling the main looper runs the pending show, so getDialog and its views exist.
        shadowOf(Looper.getMainLooper()).idle();

        EditText search = dialog.getDialog().findViewById(R.id.selector_search);
        ListView list = dialog.getDialog().findViewById(R.id.selector_list);
        assertEquals(Arrays.asList("Karbala", "Najaf", "Mashhad", "Kazimain"), shown(list));

        // Case is ignored: "KA" keeps Karbala and Kazimain.
        search.setText("KA");
        assertEquals(Arrays.asList("Karbala", "Kazimain"), shown(list));
        // The trailing space is dropped, so "naj" matches Najaf.
        search.setText("naj ");
        assertEquals(Arrays.asList("Najaf"), shown(list));
        // No match leaves an empty list, not the full one.
        search.setText("x");
        assertEquals(new ArrayList<String>(), shown(list));
        search.setText("");
        assertEquals(4, list.getAdapter().getCount());

        // With "mash", Mashhad is the only row, so position 0 means Mashhad rather than Karbala
        // from the unfiltered list.
        search.setText("mash");
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Mashhad"), picked);
        // The pick also dismisses the dialog.
        assertFalse(dialog.isAdded());
    }
}
