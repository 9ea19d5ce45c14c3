/*
 * Fills a list with one row per name, showing the name and an image. The image is found by looking
 * the name up in carsNamesList and using that index in DataLists.CarsListImages, so the two must
 * stay in the same order.
 */
package com.dalranex.tvapple;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CarsAdapter extends ArrayAdapter<String> {

    public CarsAdapter(Context context, String[] carNames) {
        super(context, R.layout.row_layout, carNames);
    }
    /**
     * The order is the lookup key for images: entry i here pairs with DataLists.CarsListImages[i].
     * For example, "Honor" at index 9 takes image 9.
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

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // A new row is inflated on every call and convertView is never reused, so each scroll step
        // builds fresh views.
        View view = layoutInflater.inflate(R.layout.row_layout, parent, false);

        String carName = getItem(position);

        TextView textView = view.findViewById(R.id.textView1);
        textView.setText(carName);

        // Every name shown must appear in this list. A missing name gives -1, and indexing the
        // image array with -1 throws ArrayIndexOutOfBoundsException.
        int itemIndex = carsNamesList.indexOf(carName);
        ImageView imageView = view.findViewById(R.id.imageView1);
        imageView.setImageResource(DataLists.CarsListImages[itemIndex]);

        return view;
    }
}
