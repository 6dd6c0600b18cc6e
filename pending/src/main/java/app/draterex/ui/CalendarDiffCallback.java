package app.draterex.ui;

import f.u.b.n_2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Compares calendar entries of one Long and two Strings; c() reports the new list's size and d()
 * the old list's size.
 */
public final class CalendarDiffCallback extends n_2.b {
    public final ArrayList<k.i_2<Long, String, String>> oldList;
    public final ArrayList<k.i_2<Long, String, String>> newList;

    @Override
    public int c() {
        return this.newList.size();
    }

    @Override
    public int d() {
        return this.oldList.size();
    }

    public CalendarDiffCallback(ArrayList<k.i_2<Long, String, String>> oldList, ArrayList<k.i_2<Long, String, String>> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        Object obj = this.newList.get(newItemPosition);
        k.i_2 newItem = (k.i_2) obj;
        Object obj2 = this.oldList.get(oldItemPosition);
        k.i_2 oldItem = (k.i_2) obj2;
        // The long values are compared by number, not by reference, so two boxed Longs holding the
        // same value match.
        return ((((Number) newItem.m).longValue() > ((Number) oldItem.m).longValue() ? 1 : (((Number) newItem.m).longValue() == ((Number) oldItem.m).longValue() ? 0 : -1))) == 0 && Objects.equals(newItem.n, oldItem.n) && Objects.equals(newItem.o, oldItem.o);
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        Object obj = this.newList.get(newItemPosition);
        k.i_2 newItem = (k.i_2) obj;
        Object obj2 = this.oldList.get(oldItemPosition);
        k.i_2 oldItem = (k.i_2) obj2;
        return ((((Number) newItem.m).longValue() > ((Number) oldItem.m).longValue() ? 1 : (((Number) newItem.m).longValue() == ((Number) oldItem.m).longValue() ? 0 : -1))) == 0 && Objects.equals(newItem.n, oldItem.n) && Objects.equals(newItem.o, oldItem.o);
    }
}
