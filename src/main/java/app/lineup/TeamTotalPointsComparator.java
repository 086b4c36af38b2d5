/*
 * Orders teams by total points, highest first.
 */
package app.lineup;

import com.belrelix.dreamteamgenerator.model.Team;

import java.util.Comparator;

/**
 * Comparator for team total points
 */
public final class TeamTotalPointsComparator implements Comparator<Team> {
    public static final TeamTotalPointsComparator INSTANCE = new TeamTotalPointsComparator();

    @Override
    public final int compare(Team team1, Team team2) {
        Double totalPoints1 = team1.getTotalPoints();
        Double totalPoints2 = team2.getTotalPoints();
        // Swapped operands give descending order: with totals 90 for team1 and 75 for team2,
        // comparing 75 to 90 is negative, so team1 comes first.
        return totalPoints2.compareTo(totalPoints1);
    }
}
