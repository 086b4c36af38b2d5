/*
 * Sorts players for display by their selectedBy value.
 */
package app.handlers;

import com.belrelix.dreamteamgenerator.model.players.Player;

import java.util.Comparator;

/**
 * Orders players by selectedBy, highest first. A null sorts after every value.
 */
public final class SelectedByComparator implements Comparator {

    public static final SelectedByComparator INSTANCE = new SelectedByComparator();

    @Override
    public int compare(Object o1, Object o2) {
        Player p1 = (Player) o1;
        Player p2 = (Player) o2;
        // Both set: comparing p2 against p1 reverses the order, so 5.0 comes before 3.0. If p1 is
        // null and p2 is 3.0, Boolean.compare(true, false) is 1, placing p1 after; both null give
        // 0.
        return (p2.getSelectedBy() != null && p1.getSelectedBy() != null) ? (p2.getSelectedBy().compareTo(p1.getSelectedBy()))
                : Boolean.compare(p1.getSelectedBy() == null, p2.getSelectedBy() == null);
    }
}
