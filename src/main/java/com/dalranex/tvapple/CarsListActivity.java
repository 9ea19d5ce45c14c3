/*
 * Shows a searchable list of names and opens the details screen for the tapped one. Each keystroke
 * replaces the list's adapter with the names from DataLists.CarsNamesList that contain the typed
 * text. A tap maps the tapped name back to its index in carsNamesList and sends that index as the
 * "position" extra.
 */
package com.dalranex.tvapple;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarsListActivity extends AppCompatActivity {
    ListView listView;
    EditText searchView;

    /**
     * Used to turn a tapped name into the index that CarsDetailsActivity uses for its image, so
     * its order must match the image array.
     */
    public static List<String> carsNamesList = new ArrayList<String>() {{
        add("Apple");
        add("Samsung");
        add("Google");
        add("Huawei");
        add("Xiaomi");
        add("OnePlus");
        add("Oppo");
        add("Realme");
        add("Infinix");
        add("Honor");
        add("Other");
    }};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cars_list);

        listView = findViewById(R.id.listView);

        listView.setAdapter(new CarsAdapter(this, DataLists.CarsNamesList));

        listView.setOnItemClickListener((AdapterView<?> adapterView, View view, int position, long l) -> {
            // The list position is not used directly, because after filtering it no longer matches
            // the full list. For example, if only "Honor" is shown, position 0 maps to index 9. A
            // name not in this list gives -1.
            int itemPosition = carsNamesList.indexOf(adapterView.getItemAtPosition(position));
            Intent intent = new Intent(CarsListActivity.this, CarsDetailsActivity.class);
            intent.putExtra("position", itemPosition);
            startActivity(intent);

        });

        searchView = findViewById(R.id.searchEditText);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence filterText, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable filterText) {
                // A new adapter is set on every change rather than filtering the existing one.
                listView.setAdapter(new CarsAdapter(CarsListActivity.this, filter(filterText.toString())));
            }
        });
    }

    /**
     * The match ignores case, so "sam" matches "Samsung". An empty filter returns an empty array,
     * so clearing the search box leaves the list empty instead of showing every name.
     */
    public String[] filter(String carFilter){
        if (carFilter.isEmpty())
            return new String[] {};
        return Arrays
                .stream(DataLists.CarsNamesList)
                .filter(name -> (name.toLowerCase()).contains(carFilter.toLowerCase()))
                .toArray(String[]::new);
    }
}
