package com.dalranex.tvapple;

/**
 * Brand names and their images, both in the order of CarsAdapter.carsNamesList, so that a name's
 * index there picks its image here.
 */
public class DataLists {

    /**
     * A copy taken when this class loads; later changes to carsNamesList are not seen here.
     */
    public static String[] CarsNamesList = CarsAdapter.carsNamesList.toArray(new String[0]);

    public static int[] CarsListImages = {
            R.drawable.apple,
            R.drawable.samsung,
            R.drawable.google,
            R.drawable.huawei,
            R.drawable.xiaomi,
            R.drawable.oneplus,
            R.drawable.oppo,
            R.drawable.realme,
            R.drawable.infinix,
            R.drawable.honor,
            R.drawable.other
    };
}
