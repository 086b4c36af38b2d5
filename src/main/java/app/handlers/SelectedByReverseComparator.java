/*
 * Compares teams by selectedBy with the arguments swapped, so a team at 80 sorts before one at 40.
 */
package app.handlers;

import com.belrelix.dreamteamgenerator.model.Team;

import java.util.Comparator;

/**
 * Descending by selectedBy, the same ordering as TeamSelectedByComparator.
 */
public final class SelectedByReverseComparator implements Comparator<Team> {

    public static final SelectedByReverseComparator INSTANCE = new SelectedByReverseComparator();

    @Override
    public final int compare(Team t1, Team t2) {
        return t2.getSelectedBy().compareTo(t1.getSelectedBy());
    }
}
