/*
 * Orders teams by selectedBy, highest first.
 */
package app.lineup;

import com.belrelix.dreamteamgenerator.model.Team;

import java.util.Comparator;

/**
 * Comparator for team selected by
 */
public final class TeamSelectedByComparator implements Comparator<Team> {
    public static final TeamSelectedByComparator INSTANCE = new TeamSelectedByComparator();

    @Override
    public final int compare(Team team1, Team team2) {
        // Operands are swapped for descending order: values 30 and 50 give a positive result, so
        // team2 (50) sorts first.
        return team2.getSelectedBy().compareTo(team1.getSelectedBy());
    }
}
