// Stand-in for RecyclerView's DefaultItemAnimator: pending and running animations.
package h0;

import java.util.ArrayList;

public class h_2 extends B_2 {
    public final ArrayList<T_2> h = new ArrayList<>(); // pending removals
    public final ArrayList<T_2> i = new ArrayList<>(); // pending additions
    public final ArrayList<g> j = new ArrayList<>(); // pending moves
    public final ArrayList<f> k = new ArrayList<>(); // pending changes
    public final ArrayList<ArrayList> l = new ArrayList<>(); // addition batches waiting to start
    public final ArrayList<ArrayList> m = new ArrayList<>(); // move batches waiting to start
    public final ArrayList<ArrayList> n = new ArrayList<>(); // change batches waiting to start
    public final ArrayList<T_2> q = new ArrayList<>(); // running removals
}
