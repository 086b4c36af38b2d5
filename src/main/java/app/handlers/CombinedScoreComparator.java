/*
 * Orders teams by total points plus selectedBy, highest sum first; sums of 120 and 95 put the 120
 * team ahead. INSTANCE is a shared, stateless instance.
 */
package app.handlers;

import com.belrelix.dreamteamgenerator.model.Team;

import java.util.Comparator;

public final class CombinedScoreComparator implements Comparator<Team> {

    public static final CombinedScoreComparator INSTANCE = new CombinedScoreComparator();

    @Override
    public final int compare(Team first, Team second) {
        return Double.valueOf(second.getTotalPoints() + second.getSelectedBy())
                .compareTo(first.getTotalPoints() + first.getSelectedBy());
    }
}
