/*
 * Checks the brand list screen. Every name from CarsListActivity.carsNamesList appears in order
 * with the drawable named after it. The search box filters by a case-insensitive substring. A
 * tapped row sends the brand's index in the full list, not its row number, to the details screen.
 */
package com.dalranex.tvapple;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarsListActivityTest {
    private CarsListActivity activity;
    private ListView listView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CarsListActivity.class).setup().get();
        listView = activity.findViewById(R.id.listView);
    }

    /**
     * Returns the resource id the view's drawable was inflated from, read through Robolectric's
     * drawable shadow, so images can be compared as ids.
     */
    static int imageOf(ImageView imageView) {
        return shadowOf(imageView.getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the adapter's items rather than the source list, so the result reflects the current
     * filter.
     */
    private String[] shownNames() {
        ListAdapter adapter = listView.getAdapter();
        String[] names = new String[adapter.getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = (String) adapter.getItem(i);
        }
        return names;
    }

    @Test
    public void listShowsEveryBrandWithItsOwnImage() {
        assertArrayEquals(CarsListActivity.carsNamesList.toArray(), shownNames());
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            String name = ((TextView) row.findViewById(R.id.textView1)).getText().toString();
            // Derives the expected drawable from the lowercased name, so "OnePlus" gives
            // R.drawable.oneplus; a missing drawable gives id 0, and the assert, labelled with the
            // name, fails.
            int image = activity.getResources().getIdentifier(name.toLowerCase(), "drawable", activity.getPackageName());
            assertEquals(name, image, imageOf(row.findViewById(R.id.imageView1)));
        }
    }

    @Test
    public void searchKeepsNamesThatContainTheTextIgnoringCase() {
        EditText search = activity.findViewById(R.id.searchEditText);
        search.setText("sam");
        assertArrayEquals(new String[] {"Samsung"}, shownNames());
        search.setText("O");
        // Case is ignored: "O" keeps every name that holds an o or O, in list order, while Apple,
        // Samsung, Huawei, Realme and Infinix drop out.
        assertArrayEquals(new String[] {"Google", "Xiaomi", "OnePlus", "Oppo", "Honor", "Other"}, shownNames());
        search.setText("tv");
        assertEquals(0, shownNames().length);
        // Empty text leaves no rows rather than bringing back the full list.
        search.setText("");
        assertEquals(0, shownNames().length);
    }

    @Test
    public void tappingAFilteredBrandOpensItsDetailsByItsIndex() {
        ((EditText) activity.findViewById(R.id.searchEditText)).setText("hua");
        // Huawei is row 0 of the filtered list but index 3 of the full list, and 3 is what the
        // intent carries.
        shadowOf(listView).performItemClick(0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarsDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("position", -1));

        CarsDetailsActivity details = Robolectric.buildActivity(CarsDetailsActivity.class, started).setup().get();
        // Index 3 of DataLists.CarsListImages is R.drawable.huawei, so the details screen shows
        // the brand that was tapped.
        assertEquals(R.drawable.huawei, imageOf(details.findViewById(R.id.imgCar)));
    }
}
