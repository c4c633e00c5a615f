// Stand-in for Material's BottomSheetBehavior: its state and drag helper.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int L_3 = 4; // state; 2 is settling, 4 collapsed
    public V.e_2 M_3;

    public void C(int state) {
        L_3 = state;
    }
}
