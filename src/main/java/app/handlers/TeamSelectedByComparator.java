package app.handlers;

import com.belrelix.dreamteamgenerator.model.Team;

import java.util.Comparator;

/**
 * Descending by selectedBy. A null selectedBy throws.
 */
public final class TeamSelectedByComparator implements Comparator<Team> {

    public static final TeamSelectedByComparator INSTANCE = new TeamSelectedByComparator();

    @Override
    public final int compare(Team t1, Team t2) {
        // Passing t2 first reverses the natural order of selectedBy, so the larger value comes
        // first; equal values compare as 0.
        return t2.getSelectedBy().compareTo(t1.getSelectedBy());
    }
}
